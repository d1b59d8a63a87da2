/*
 * Back navigation for the travel page, driven by the owner's list of visited URLs.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final TravelFragment owner;
	
	BackClickListener(TravelFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.history.size() == 0 || owner.history == null){
			owner.webView.loadUrl("http://travel-guide.example/index.html");
		}else{
			// The last entry is the current page: with [a, b, c] it drops c and loads b; with only
			// [a] the list empties and the start page loads.
			owner.history.remove(owner.history.size() - 1);
			if(owner.history.size() > 0){
				owner.webView.loadUrl(owner.history.get(owner.history.size() - 1));
			}else{
				owner.webView.loadUrl("http://travel-guide.example/index.html");
			}
		}
	}

}
