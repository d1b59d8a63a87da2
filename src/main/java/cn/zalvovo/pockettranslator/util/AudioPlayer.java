/*
 * Plays audio files stored in the app's assets through one shared MediaPlayer, toggling between
 * stop and start on each play call and reporting each change through PlaybackCallback.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {
	
	/**
	 * Package-visible so CompletionListener can release it and set it to null once playback ends.
	 */
	static MediaPlayer player;
	private static AudioPlayer instance = new AudioPlayer();
	
	/**
	 * Recreates the player when the field is null, so getInstance must be called before each play.
	 */
	public static AudioPlayer getInstance() {
		if(player == null) {
			player = new MediaPlayer();
		}
		
		return instance;
	}
	
	public void play(Context ctx, String resName, PlaybackCallback callback) {
		AssetManager assetManager = ctx.getAssets();
		
		player.setOnCompletionListener(new CompletionListener(callback));
		
		if(player.isPlaying()) {
			player.stop();
			callback.onStop();
		} else {
			try {
				AssetFileDescriptor fileDescriptor = assetManager.openFd(resName);
				
				player.reset();
				player.setDataSource(fileDescriptor.getFileDescriptor(), 
						fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				player.prepare();
				
			} catch (IllegalStateException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			
			// start runs only when preparing succeeded above.
			player.start();

			if(player.isPlaying()) {
				callback.onStart();
			}
		}
	}

}
