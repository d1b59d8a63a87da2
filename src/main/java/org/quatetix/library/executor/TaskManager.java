package org.quatetix.library.executor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs tasks on worker threads and knows the running ones by tag.
 */
public class TaskManager {

    private static final TaskManager instance = new TaskManager();

    private final Map<String, RunningTask> running = new ConcurrentHashMap<String, RunningTask>();

    public static TaskManager getInstance() {
        return instance;
    }

    public RunningTask findTask(String tag) {
        return running.get(tag);
    }

    /**
     * Starts the task on its own thread. The tracker keeps the returned handle itself.
     */
    public RunningTask startTask(String tag, Task task, TaskTracker tracker, Object[] args) {
        RunningTask runningTask = new RunningTask(tag, task, args);
        // put replaces an entry with the same tag, so findTask then returns only the newest task
        // for that tag.
        running.put(tag, runningTask);
        runningTask.start();
        return runningTask;
    }

    void finished(RunningTask runningTask) {
        // The two-argument remove drops the entry only while it still maps to this task, so an
        // older task that finishes late cannot evict a newer one with the same tag.
        running.remove(runningTask.getTag(), runningTask);
    }
}
