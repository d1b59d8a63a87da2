package cn.zalvovo.pockettranslator.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Records link navigations in the history and switches between the page, the loading overlay and
 * the failure view.
 */
class TravelWebViewClient extends WebViewClient{
	
	final TravelFragment owner;
	
	TravelWebViewClient(TravelFragment owner){
		this.owner = owner;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link is recorded and loaded in this WebView; returning true stops the system from
		// opening it elsewhere.
		owner.history.add(url);
		view.loadUrl(url);
		return true;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// when error happen,don't use android webpage error, but use mine death
		// page
		owner.webView.setVisibility(View.GONE);
		// The failure view replaces the page and loader, so the WebView's own error page is never
		// shown.
		owner.loadingLayout.setVisibility(View.GONE);
		owner.failedLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The back button is shown only when the history holds a page to go back from.
		if(owner.history.size() == 0 || owner.history == null){
			owner.backButton.setVisibility(View.GONE);
		}else{
			owner.backButton.setVisibility(View.VISIBLE);
		}
		owner.webView.setVisibility(View.GONE);
		owner.loadingLayout.setVisibility(View.VISIBLE);
		owner.preloaderImage.startAnimation(owner.loadingAnimation);
		owner.failedLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// Also runs after an error; the failure view stays on top until the next page starts.
		owner.webView.setVisibility(View.VISIBLE);
		owner.loadingLayout.setVisibility(View.GONE);
	}
}
