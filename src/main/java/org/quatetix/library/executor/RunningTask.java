package org.quatetix.library.executor;

/**
 * The worker thread of one started task: runs it, leaves the TaskManager, then hands the result
 * to the task.
 */
public class RunningTask extends Thread {

    private final Task task;

    private final Object[] args;

    private String tag;

    RunningTask(String tag, Task task, Object[] args) {
        this.tag = tag;
        this.task = task;
        this.args = args;
    }

    @Override
    public void run() {
        Object result = null;
        try {
            result = task.runTask(args);
        } finally {
            // Leaves the manager before onResult, so the manager no longer holds this task while
            // onResult runs.
            TaskManager.getInstance().finished(this);
            task.onResult(result, this);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
