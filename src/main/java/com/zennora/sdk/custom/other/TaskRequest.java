/*
 * Holds one request's job, arguments, tag and sink, with the TaskQueue that created it fixed at
 * construction.
 */
package com.zennora.sdk.custom.other;

/**
 * 任务模型
 */
public class TaskRequest {

    final TaskQueue owner;
    public MethodHandler job;
    public Object[] args;
    public String tag;
    public TaskSink listener;

    public TaskRequest(final TaskQueue creator) {
        this.owner = creator;
    }
}
