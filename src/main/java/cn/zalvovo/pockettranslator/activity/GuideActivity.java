/*
 * Shows the first-run guide as a local HTML page in a WebView, with a spinning loading overlay
 * while pages load. GuideWebViewClient shows and hides that overlay and, when the page navigates
 * to a marker URL, calls goToMain to leave the guide. The default zoom is chosen from the screen
 * density.
 */
package cn.zalvovo.pockettranslator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalvovo.pockettranslator.R;

@SuppressLint("NewApi")
public class GuideActivity extends Activity {
    /**
     * These fields are package-visible because GuideWebViewClient reads them directly.
     */
    Animation loadingAnimation;
    ImageView preloaderImage;
    WebView webView;
    RelativeLayout loadingLayout;

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.round_loading);
        webView = (WebView) findViewById(R.id.web);
        preloaderImage = (ImageView) findViewById(R.id.preloader_image);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        preloaderImage.setAnimation(loadingAnimation);
        webView.setWebViewClient(new GuideWebViewClient(this));
        // Settings are applied before loadUrl so the first page already runs with JavaScript and
        // file access enabled.
        configureWebView();
        webView.loadUrl("file:///android_asset/index.html");
    }

    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // High, extra-high and TV densities get FAR zoom, medium gets MEDIUM and low gets CLOSE;
        // any other density, such as xxhdpi, keeps the WebView's default zoom.
        int dpi = metrics.densityDpi;
        if (dpi == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (dpi == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (dpi == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (dpi == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (dpi == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    /**
     * finish() removes the guide from the back stack, so Back in MainActivity does not return
     * here.
     */
    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_1);
        // initViews needs the guide_1 layout set first, since it finds its views by id on the
        // activity.
        initViews();
    }
}
