/*
 * Playback callback for one child row: starting shows the stop icon on the holder's play button,
 * and both completion and stopping put the play icon back.
 */
package cn.zalvovo.pockettranslator.adapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.PlaybackCallback;

class ChildSpeechPlaybackListener implements PlaybackCallback {

    final ChildSpeechClickListener parent;
    /**
     * The holder captured at click time; icons change on whatever row it is bound to when the
     * callback fires.
     */
    private final ChildViewHolder holder;

    ChildSpeechPlaybackListener(ChildSpeechClickListener childspeechclicklistener, ChildViewHolder childviewholder) {
        parent = childspeechclicklistener;
        holder = childviewholder;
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
