/*
 * Queues a runnable as the obj of a message with what set to 1000, sent after 16 ms to one shared
 * static handler.
 */
package org.quatetix.library.views.switchview;

import android.os.Handler;
import android.os.Message;

public class MainThreadPoster {
    private static final Handler handler = new RunnableHandler();

    public static void postToMainThread(Runnable runner) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = runner;
        handler.sendMessageDelayed(msg, 16);
    }
}
