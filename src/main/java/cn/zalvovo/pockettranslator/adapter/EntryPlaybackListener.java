/*
 * Keeps the play button's image in step with playback. The button shows the stop drawable while
 * audio plays and goes back to the play drawable whether playback completes or is stopped. It
 * changes the holder it was created with, even if that row has since been rebound.
 */
package cn.zalvovo.pockettranslator.adapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.PlaybackCallback;

class EntryPlaybackListener implements PlaybackCallback {

    final EntrySpeechClickListener parent;

	private final EntryViewHolder holder;

	EntryPlaybackListener(EntrySpeechClickListener parent, EntryViewHolder holder) {
		this.parent = parent;
		this.holder = holder;
	}

	@Override
	public void onStart() {
		holder.playButton.setBackgroundResource(R.drawable.selector_stop_option);
	}

	@Override
	public void onComplete() {
		holder.playButton.setBackgroundResource(R.drawable.selector_play_option);
	}

	@Override
	public void onStop() {
		holder.playButton.setBackgroundResource(R.drawable.selector_play_option);
	}
}
