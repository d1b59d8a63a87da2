/*
 * Playback callback for a collected-word row: start swaps the holder's play button to the stop
 * icon, and completion or stop restores the play icon.
 */
package cn.zalvovo.pockettranslator.adapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.PlaybackCallback;

class SpeechPlaybackListener implements PlaybackCallback {

    final SpeechClickListener parent;
    /**
     * Captured at click; the icon changes on whichever row the holder shows when the callback
     * runs.
     */
    private final WordViewHolder holder;

    SpeechPlaybackListener(SpeechClickListener speechclicklistener, WordViewHolder wordviewholder) {
        parent = speechclicklistener;
        holder = wordviewholder;
    }

    @Override
    public void onComplete() {
        holder.playButton.setBackgroundResource(R.drawable.selector_play_option);
    }

    @Override
    public void onStart() {
        holder.playButton.setBackgroundResource(R.drawable.selector_stop_option);
    }

    @Override
    public void onStop() {
        holder.playButton.setBackgroundResource(R.drawable.selector_play_option);
    }
}
