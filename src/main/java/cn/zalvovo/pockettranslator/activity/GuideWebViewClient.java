/*
 * Drives the guide WebView: every link loads in place, the loading overlay follows page start and
 * finish, and navigation to one fixed asset URL ends the guide.
 */
package cn.zalvovo.pockettranslator.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalvovo.pockettranslator.util.AudioPlayer;

class GuideWebViewClient extends WebViewClient {
    final GuideActivity guideActivity;

    GuideWebViewClient(GuideActivity activity) {
        guideActivity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL was handled here, so no external browser is
        // launched.
        guideActivity.webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        guideActivity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The marker is caught when its page starts, before it finishes loading.
        if ("file:///android_asset/www.baidu.com".equals(url)) {
            guideActivity.loadingLayout.setVisibility(View.GONE);
            // Marker URL: play the sound and open the main screen
            AudioPlayer.getInstance().play(guideActivity, "c31561b5-31a7-4eda-f464-11ae7f228270.mp3",new NoOpPlaybackListener(this));
            guideActivity.goToMain();
        } else {
            guideActivity.loadingLayout.setVisibility(View.VISIBLE);
            guideActivity.preloaderImage.startAnimation(guideActivity.loadingAnimation);
        }
    }
}
