/*
 * Reloads the travel page: after logging an analytics event it loads the last visited URL, or the
 * start page when the history is empty.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class RefreshClickListener implements View.OnClickListener {
	
	final TravelFragment owner;
	
	RefreshClickListener(TravelFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackEvent(v.getContext(), R.string.user_click_janpan_travel_refresh);
		if(owner.history.size() > 0){
			owner.webView.loadUrl(owner.history.get(owner.history.size()-1));
		}else{
			owner.webView.loadUrl("http://travel-guide.example/index.html");
		}
	}

}
