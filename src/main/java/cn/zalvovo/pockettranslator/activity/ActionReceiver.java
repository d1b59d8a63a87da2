/*
 * Toggles the main screen's left drawer whenever one of three app-specific broadcast actions
 * arrives; MainActivity registers this receiver for those same actions and unregisters it in
 * onDestroy.
 */
package cn.zalvovo.pockettranslator.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    ActionReceiver(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so a broadcast outside the three names never touches the
        // drawer.
        if ("cn.zalvovo.pockettranslator.content".equals(intent.getAction())
                || "cn.zalvovo.pockettranslator.online".equals(intent.getAction())
                || "cn.zalvovo.pockettranslator.travel".equals(intent.getAction())) {
            mainActivity.toggleDrawer();
        }
    }
}
