/*
 * Events AudioPlayer reports: playback started, finished on its own, or stopped.
 */
package cn.zalvovo.pockettranslator.util;

public interface PlaybackCallback {
    void onStart();
    void onComplete();
    void onStop();
}
