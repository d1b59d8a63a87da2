/*
 * Frees the shared AudioPlayer player once playback ends and sets it to null, so the next
 * getInstance builds a new one, then reports onComplete.
 */
package cn.zalvovo.pockettranslator.util;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	private final PlaybackCallback callback;
	
	CompletionListener(PlaybackCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		AudioPlayer.player.release();
		AudioPlayer.player = null;
		
		callback.onComplete();
	}

}
