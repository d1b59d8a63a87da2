/*
 * Clears MainActivity's exitHintShown flag when the delayed message queued by onKeyDown fires,
 * which ends the double-Back exit window.
 */
package cn.zalvovo.pockettranslator.activity;

import android.os.Handler;
import android.os.Message;

class ExitHintHandler extends Handler {
    final MainActivity mainActivity;

    ExitHintHandler(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        mainActivity.exitHintShown = false;
    }
}
