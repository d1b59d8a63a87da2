/*
 * Lets a subclass run work on worker threads created by the TaskQueue singleton, each request
 * wrapped in a ResultTask, with at most maxTasks registered at once. Requests from postTaskAsync,
 * postTaskDefault and postTask all pass through enqueueTask. When the limit is reached they wait
 * in pendingTasks until dispatchNext moves the oldest one on after a task finishes. postDelayed
 * instead schedules a DelayedTask on the handler and records it in delayedTasks so isPending can
 * see it. Subclasses override the empty hooks to observe each stage.
 */
package com.zennora.sdk.custom.other;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base class for the task.
 */
public abstract class TaskBase implements TaskSink {

    /**
     * Message code that dispatchEvent sends to the handler.
     */
    final int runCode = 1;
    final int stopCode = 2;

    Handler handler;
    /**
     * The three tag strings start with this instance's hash code. postTag and waitingTag also
     * serve as lock objects for delayedTasks and pendingTasks.
     */
    private String postTag;
    ConcurrentLinkedQueue<CallbackInfo> workers;
    private ConcurrentLinkedQueue<DelayedTask> delayedTasks;
    private LinkedList<ResultTask> pendingTasks;
    private final Set<String> pausedTags = Collections.synchronizedSet(new HashSet<String>());
    String runningTag;
    private String waitingTag;

    private int maxTasks;     // How many tasks can run in the same time.
    private boolean queueWhenFull;    // When the task list is full, add current task into queue.

    public TaskBase() {
        // The default limit of Integer.MAX_VALUE means requests are in practice never queued for
        // lack of a free slot.
        this(Integer.MAX_VALUE);
    }

    public TaskBase(final int maxTasks) {
        super();

        waitingTag = "";
        postTag = "";
        runningTag = "";
        queueWhenFull = true;
        this.maxTasks = maxTasks;
        waitingTag += hashCode() + "WAITING";
        postTag += hashCode() + "_POST";
        runningTag += hashCode() + "_RUNNING";

        handler = new TaskHandler(this);

        workers = new ConcurrentLinkedQueue<CallbackInfo>();
        pendingTasks = new LinkedList<>();
        delayedTasks = new ConcurrentLinkedQueue<>();
    }

    /**
     * Builds a ResultTask for the request and returns its tag, which is the given one or, when
     * null, the task's hash code as text.
     */
    private synchronized String enqueueTask(final String tag, final boolean cancel, final DelayedTask postTask, final Object... args) {
        onPrepare();

        final ResultTask task = new ResultTask(this);
        String locTag = tag;

        if (locTag == null) {
            locTag = String.valueOf(task.hashCode());
        }

        task.callback = postTask;
        task.cancelled = cancel;
        task.tag = locTag;

        try {
            // For example, with maxTasks 2 and two workers registered, a third call goes to the
            // else branch, is queued and still reports onFailed.
            if (workers.size() < maxTasks) {
                // With cancel false, a request is dropped without any callback when a worker with
                // the same tag exists here or in the TaskQueue.
                if (!cancel) {
                    // Only start it when no task with the same tag is running or waiting.
                    if (findWorker(locTag) == null && TaskQueue.getInstance().find(locTag) == null) {
                        final CallbackInfo info = TaskQueue.getInstance().create(locTag, task, this, args);

                        if (info != null) {
                            info.setName(locTag);
                            workers.add(info);
                        } else {
                            onFailed(locTag, args);
                        }
                    }
                } else {
                    // With cancel true, the duplicate check is skipped, so several workers may
                    // share one tag.
                    final CallbackInfo info = TaskQueue.getInstance().create(locTag, task, this, args);

                    if (info != null) {
                        info.setName(locTag);
                        workers.add(info);
                    } else {
                        onFailed(locTag, args);
                    }
                }
            } else {
                // Post task into queue.
                if (queueWhenFull) {
                    // Arguments are kept on the task only on this path, since dispatchNext needs
                    // them to resubmit it.
                    task.args = args;
                    synchronized (waitingTag) {
                        pendingTasks.add(task);
                    }
                }

                // Called whether or not the request was queued, so onFailed here means the request
                // did not start now.
                onFailed(locTag, args);
            }
        } catch (final Exception e) {
            Logger.logException(this, e);
        }

        return locTag;
    }

    private CallbackInfo findWorker(final String tag) {
        synchronized (workers) {
            for (final CallbackInfo thread : workers) {
                if (thread.getName() != null && thread.getName().equals(tag)) {
                    return thread;
                }
            }

            return null;
        }
    }

    private DelayedTask findDelayed(final String tag) {
        synchronized (postTag) {
            for (final DelayedTask task : delayedTasks) {
                if (task.methodName.equals(tag)) {
                    return task;
                }
            }

            return null;
        }
    }

    /**
     * Exec the task now.
     *
     * @param tag  Just identify the task.
     * @param args The parameters
     *
     * @return // Return the tag's name
     */
    public String postTaskAsync(final String tag, final boolean cancel, final Object... args) {
        return enqueueTask(tag, cancel, null, args);
    }

    /**
     * Exec the task, also when one with the same tag is running.
     *
     * @param args The parameters
     *
     * @return // Return the tag's name
     */
    public String postTaskDefault(final String tag, final Object... args) {
        return postTaskAsync(tag, true, args);
    }

    /**
     * Used for DelayedTask work. It runs with the duplicate check off and keeps the DelayedTask as
     * the task's callback, which routes a queued one back to the handler in dispatchNext.
     */
    String postTask(final String tag, final DelayedTask delayedTask, final Object... args) {
        return enqueueTask(tag, true, delayedTask, args);
    }

    public void onPrepare() {
        // On prepared.
    }

    /**
     * Exec the task after some ms.
     *
     * @param delay      The delay of the task
     * @param methodName The task name
     * @param args       The parameters
     */
    public void postDelayed(final int delay, final String methodName, final Object... args) {
        final DelayedTask timerTask = new DelayedTask(this, methodName, args);

        // The delay is stored on the task so scheduleDelayed can repost it with the same wait.
        timerTask.setDelay(delay);
        handler.postDelayed(timerTask, delay);
        // Recorded after posting so isPending reports it until untrackDelayed removes it.
        trackDelayed(timerTask);
    }

    @Override
    public synchronized void addWorker(final CallbackInfo threadInfo) {
        // Implementation from interface 'TaskSink'
        workers.add(threadInfo);
    }

    /**
     * Runs after a task finishes: takes the oldest queued task, re-enqueues plain ones or
     * reschedules delayed ones, then reports onDone for it. Takes the instance lock before
     * waitingTag, as enqueueTask and isPending do.
     */
    synchronized void dispatchNext(final ResultTask resultTask) {
        synchronized (waitingTag) {
            if (pendingTasks.size() > 0 && queueWhenFull) {
                final ResultTask task = pendingTasks.remove(0);

                // Queued plain tasks go through enqueueTask again. The instance lock is already
                // held, and Java monitors are reentrant.
                if (task.callback == null) {
                    enqueueTask(task.tag, task.cancelled, task.callback, task.args);
                } else {
                    // A queued delayed task is posted to the handler with its own delay instead of
                    // taking a worker.
                    scheduleDelayed(task.callback);
                }

                onDone(task.tag, task.args);
            }

            if (!queueWhenFull) {
                onFinish(resultTask.getArgs());
            }
        }
    }

    public void onFailed(final String tag, final Object... args) {
        // Implementation in sub.
    }

    public void onProgressUpdate(final Object... args) {
        // Implementation in sub.
    }

    public synchronized void onFinish(final Object... args) {
        // Implementation in sub.
    }

    public void onDone(final String tag, final Object... args) {
        // Implementation in sub.
    }

    public void onResult(final Object result, final String tag) {
        // Implementation in sub.
    }

    public void onPause(final String tag, final Object... args) {
        onPauseChanged(tag, true);
    }

    public void onCancel(final String tag, final Object... args) {
        // Implementation in sub.
    }

    public void onPauseChanged(final String tag, final boolean paused) {
        if (paused) {
            pausedTags.add(tag);
        } else {
            pausedTags.remove(tag);
        }
    }

    public boolean isPaused(final String tag) {
        return pausedTags.contains(tag);
    }

    public abstract Object doInBackground(Object... args);

    private String scheduleDelayed(final DelayedTask timerTask) {
        handler.postDelayed(timerTask, timerTask.delay);
        return timerTask.methodName;
    }

    public final void dispatchEvent(final Object... args) {
        // To send the schedule message.
        final Message msg = handler.obtainMessage();
        msg.what = runCode;
        msg.obj = args;
        msg.sendToTarget();
    }

    /**
     * True if the tag is a worker here, known to the TaskQueue, a scheduled delayed task, or
     * waiting in pendingTasks, checked in that order and stopping at the first hit.
     */
    public synchronized boolean isPending(final String tag) {
        final CallbackInfo threadInfo = findWorker(tag);

        return threadInfo != null
                || TaskQueue.getInstance().find(tag) != null
                || findDelayed(tag) != null
                || isQueued(tag);
    }

    /**
     * Runs under waitingTag, the same lock enqueueTask and dispatchNext hold while changing
     * pendingTasks. A null tag always yields false.
     */
    public boolean isQueued(final String tag) {
        synchronized (waitingTag) {
            if (tag != null) {
                final Iterator<ResultTask> iterator = pendingTasks.iterator();

                while (iterator.hasNext()) {
                    final ResultTask task = iterator.next();

                    if (task.getTag() != null && task.getTag().equals(tag)) {
                        return true;
                    }
                }
            } else {
                return false;
            }

            return false;
        }
    }

    /**
     * Stores a result on the worker with this tag. When no such worker exists it stores nothing
     * and returns false.
     */
    public synchronized boolean deliverToWorker(final String tag, final Object result) {
        final CallbackInfo threadInfo = findWorker(tag);

        if (threadInfo != null) {
            threadInfo.setResult(result);
            return true;
        }

        return false;
    }

    private void trackDelayed(final DelayedTask task) {
        synchronized (postTag) {
            delayedTasks.add(task);
        }
    }

    /**
     * Removes the callback from the handler as well, so an untracked task no longer fires.
     */
    void untrackDelayed(final DelayedTask task) {
        synchronized (postTag) {
            handler.removeCallbacks(task);
            delayedTasks.remove(task);
        }
    }
}
