// Stand-in for the missing part of the bundled CocoaWifi SDK: delivers a TaskBase's progress and
// results on the main thread.
package com.zennora.sdk.custom.other;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {

    final TaskBase owner;

    TaskHandler(final TaskBase owner) {
        super(Looper.getMainLooper());

        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        // 1: progress event for onProgressUpdate; 2: a finished task's result.
        if (msg.what == 1) {
            owner.onProgressUpdate((Object[]) msg.obj);
        } else if (msg.what == 2) {
            final ResultTask task = (ResultTask) msg.obj;

            owner.onResult(task.result, task.getTag());

            if (task.callback != null) {
                owner.untrackDelayed(task.callback);
            }
        }
    }
}
