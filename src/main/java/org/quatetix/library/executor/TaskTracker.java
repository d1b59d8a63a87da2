package org.quatetix.library.executor;

/**
 * Keeps the handles of the tasks it has started.
 */
public interface TaskTracker {

    /**
     * Called with a handle the tracker should keep.
     */
    void addTask(RunningTask task);
}
