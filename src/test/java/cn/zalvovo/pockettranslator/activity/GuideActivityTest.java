package cn.zalvovo.pockettranslator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideShowsItsPageAndTheMarkerLinkOpensMain() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // webView is reached directly from this package.
        assertEquals("file:///android_asset/index.html", shadowOf(guide.webView).getLastLoadedUrl());

        // What the WebView does when the page's link is followed: ask the client, then start loading.
        // The player takes the guide's sound asset as a device would (a 300 ms clip).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        String marker = "file:///android_asset/www.baidu.com";
        WebViewClient client = shadowOf(guide.webView).getWebViewClient();
        // true means the WebView is not to load the marker itself.
        assertTrue(client.shouldOverrideUrlLoading(guide.webView, marker));
        // Both callbacks run, as the WebView would run them, before the switch is asserted.
        client.onPageStarted(guide.webView, shadowOf(guide.webView).getLastLoadedUrl(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Besides starting Main, the guide must finish.
        assertTrue(guide.isFinishing());
    }
}
