/*
 * Travel guide screen: a WebView showing a guide site, with loading, failure, back and refresh
 * controls run by small helper classes that reach into its package-private fields.
 * TravelWebViewClient appends each link navigation to history and switches between the loading,
 * page and failure layouts, while BackClickListener and RefreshClickListener load URLs from that
 * list. All helpers are created in initViews, which runs only on the first onCreateView.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.StackedFragment;
import cn.zalvovo.pockettranslator.views.CircleProgressDrawable;

import java.util.ArrayList;
import java.util.List;

public class TravelFragment extends StackedFragment{

	private View rootView;
	private ImageView slideButton;
	private CircleProgressDrawable slideDrawable;
	WebView webView;
	ImageView preloaderImage;
	Animation loadingAnimation;
	RelativeLayout loadingLayout;
	RelativeLayout failedLayout;
    /**
     * URLs of pages reached by link clicks, newest last; the last entry is treated as the current
     * page.
     */
    List<String> history;
    ImageView backButton;
    private ImageView refreshButton;

	final void sendTravelBroadcast() {
		Intent intent = new Intent();
		intent.setAction("cn.zalvovo.pockettranslator.travel");
		getActivity().sendBroadcast(intent);
	}

	private void initViews(View rootView) {
		slideButton = (ImageView) rootView.findViewById(R.id.btn_slide);
		slideDrawable = new CircleProgressDrawable(getActivity(), rootView.getContext());
		slideButton.setImageDrawable(slideDrawable);
		slideButton.setOnClickListener(new TravelSlideClickListener(this));
		
		// history must exist before loadUrl, because the web client's callbacks read it.
		history = new ArrayList<String>();
		loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.round_loading);
		webView = (WebView)rootView.findViewById(R.id.web_travel);
		webView.setWebViewClient(new TravelWebViewClient(this));
		webView.setWebChromeClient(new TravelChromeClient(this));
		webView.loadUrl("http://travel-guide.example/index.html");
		configureWebView();
		loadingLayout = (RelativeLayout)rootView.findViewById(R.id.loading_layout);
		preloaderImage = (ImageView)rootView.findViewById(R.id.preloader_image);
		failedLayout = (RelativeLayout)rootView.findViewById(R.id.web_load_failed);
		backButton = (ImageView)rootView.findViewById(R.id.back);
		// The back icon starts hidden; onPageStarted shows it once history holds an entry.
		backButton.setVisibility(View.GONE);
		backButton.setOnClickListener(createBackListener());
		refreshButton = (ImageView)rootView.findViewById(R.id.web_refresh);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	private void configureWebView() {
		WebSettings webSetting = webView.getSettings();
		webSetting.setSupportZoom(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setUseWideViewPort(true);
		// A wide viewport with overview mode lays pages out at full width and scales them to fit
		// the screen.
		webSetting.setLoadWithOverviewMode(true);
		// save the width of the screen
		DisplayMetrics dm = new DisplayMetrics();
		// get the display data
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// get the screen density
		int density = dm.densityDpi;
		// set the webview's content by density
		if (density == DisplayMetrics.DENSITY_HIGH) {
			// High density, like extra-high and TV below, zooms FAR; low gets CLOSE, medium
			// MEDIUM, and any other density keeps the WebView default.
			webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_MEDIUM) {
			webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (density == DisplayMetrics.DENSITY_LOW) {
			webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (density == DisplayMetrics.DENSITY_XHIGH) {
			webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (density == DisplayMetrics.DENSITY_TV) {
			webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}
	
	private View.OnClickListener createBackListener() {
		return new BackClickListener(this);
	}

	public void setSlideProgress(float level) {
		// Clamped to 0..1, so e.g. 1.5 draws as full progress and -0.3 as none.
		slideDrawable.setProgress(Math.min(1.0f, Math.max(0, level)));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept, so the WebView and its history survive the view being
		// requested again and initViews runs only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_travel, null);
			initViews(rootView);
		}
		return rootView;
	}
}
