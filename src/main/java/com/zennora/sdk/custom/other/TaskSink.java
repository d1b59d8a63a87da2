/*
 * Receives worker threads to track; TaskBase adds each one to its workers queue.
 */
package com.zennora.sdk.custom.other;

/**
 * Task sink
 */
public interface TaskSink {

    void addWorker(CallbackInfo threadInfo);
}
