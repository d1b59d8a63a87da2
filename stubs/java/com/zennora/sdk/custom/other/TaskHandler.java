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
        // runCode: progress event for onProgressUpdate; stopCode: a finished task's result.
        if (msg.what == owner.runCode) {
            owner.onProgressUpdate((Object[]) msg.obj);
        } else if (msg.what == owner.stopCode) {
            final ResultTask task = (ResultTask) msg.obj;

            owner.onResult(task.result, task.getTag());

            if (task.callback != null) {
                owner.untrackDelayed(task.callback);
            }
        }
    }
}
