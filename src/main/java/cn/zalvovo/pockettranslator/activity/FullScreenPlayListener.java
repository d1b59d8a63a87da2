/*
 * Reflects playback state on FullScnActivity's play button: the stop drawable while audio plays,
 * and the play drawable again when playback completes or is stopped.
 */
package cn.zalvovo.pockettranslator.activity;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.PlaybackCallback;

class FullScreenPlayListener implements PlaybackCallback {
    final FullScnActivity fullScreenActivity;

    FullScreenPlayListener(FullScnActivity activity) {
        fullScreenActivity = activity;
    }

    @Override
    public void onStart() {
        // playButton is assigned in initViews during onCreate, before any click can start
        // playback.
        fullScreenActivity.playButton.setBackgroundResource(R.drawable.selector_stop_option);
    }

    @Override
    public void onComplete() {
        fullScreenActivity.playButton.setBackgroundResource(R.drawable.selector_play_option);
    }

    @Override
    public void onStop() {
        fullScreenActivity.playButton.setBackgroundResource(R.drawable.selector_play_option);
    }
}
