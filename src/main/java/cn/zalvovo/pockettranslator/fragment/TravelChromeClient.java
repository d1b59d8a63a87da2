/*
 * Chrome client for the travel WebView that only forwards received titles to the default handling.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TravelChromeClient extends WebChromeClient {
	
	final TravelFragment owner;
	
	TravelChromeClient(TravelFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
