package org.quatetix.library.views.switchview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the Runnable that MainThreadPoster sends (what 1000) on the main thread.
 */
class RunnableHandler extends Handler {

    RunnableHandler() {
        // Bound to the main looper, so the runnable runs there whichever thread sends it.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            ((Runnable) msg.obj).run();
        }
    }
}
