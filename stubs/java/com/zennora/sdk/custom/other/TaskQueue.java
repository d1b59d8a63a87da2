// Stand-in for the missing part of the bundled CocoaWifi SDK: starts a CallbackInfo worker thread
// per task and knows the running ones by tag.
package com.zennora.sdk.custom.other;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskQueue {

    private static TaskQueue instance;

    private final Map<String, CallbackInfo> running = new ConcurrentHashMap<String, CallbackInfo>();

    public static synchronized TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue();
        }

        return instance;
    }

    public CallbackInfo find(final String tag) {
        return running.get(tag);
    }

    public CallbackInfo create(final String tag, final ResultTask task, final TaskBase owner, final Object[] args) {
        final CallbackInfo info = new CallbackInfo(new ManagerEventAdapter(this));

        running.put(tag, info);
        info.start(task, args);
        info.start();

        return info;
    }

    /**
     * 10: the job is done, so the worker is forgotten and ends; 11: it has ended.
     */
    void handleStateChanged(final CallbackInfo info, final int state) {
        if (state == 10) {
            running.values().remove(info);
            info.cancel();
        }
    }
}
