package org.quatetix.library.executor;

/**
 * Work run by the {@link TaskManager} on a worker thread.
 */
public abstract class Task {

    /**
     * Runs on the worker thread. Its return value goes to onResult, or null goes there if it
     * throws.
     */
    public abstract Object runTask(Object... args);

    /**
     * Called on the worker thread with the result and the handle startTask returned.
     */
    public void onResult(Object result, RunningTask task) {
    }
}
