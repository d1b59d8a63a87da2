/*
 * Playback callback whose start, complete and stop handlers do nothing; GuideWebViewClient passes
 * it when it plays the sound on leaving the guide.
 */
package cn.zalvovo.pockettranslator.activity;

import cn.zalvovo.pockettranslator.util.PlaybackCallback;

class NoOpPlaybackListener implements PlaybackCallback {


    final GuideWebViewClient guideClient;

    NoOpPlaybackListener(GuideWebViewClient guideClient) {
        this.guideClient = guideClient;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStop() {

    }
}
