package org.quatetix.library.task;

import android.os.Handler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.quatetix.library.executor.RunningTask;
import org.quatetix.library.executor.TaskManager;
import org.quatetix.library.executor.TaskTracker;
import org.quatetix.library.log.ErrorReporter;

/**
 * 
 * Base class for background tasks run through the {@link TaskManager}, with a limit on running tasks, a queue of waiting tasks and delayed retries. Subclasses implement {@link #doInBackground(Object...)}.
 * 
 */
public abstract class BaseAsyncTask implements TaskTracker {

	// Message codes handled by TaskHandler
	final int whatExecute = 0x01, whatPost = 0x02;

	private String waitingTag = "";

	private String postTag = "";

	String runningTag = "";

	private boolean queueEnabled = true;

	private int maxConcurrent;

	Handler handler;

	ConcurrentLinkedQueue<RunningTask> runningTasks;

	private LinkedList<PendingTask> pendingTasks;

	private ConcurrentLinkedQueue<RetryRunnable> scheduledRetries;

	public BaseAsyncTask() {
		this(Integer.MAX_VALUE);
	}

	public BaseAsyncTask(int maxConcurrent) {
		this.maxConcurrent = maxConcurrent;
		// The tags are distinct string objects. postTag locks retry cancellation and runningTag
		// locks removal from runningTasks; the pending queue is guarded by the instance monitor
		// that enqueue holds.
		this.waitingTag = hashCode() + "WAITING";
		this.postTag = hashCode() + "_POST";
		this.runningTag = hashCode() + "_RUNNING";
		handler = new TaskHandler(this);
		runningTasks = new ConcurrentLinkedQueue<RunningTask>();
		pendingTasks = new LinkedList<PendingTask>();
		scheduledRetries = new ConcurrentLinkedQueue<RetryRunnable>();
	}

	String submit(String tag, RetryRunnable retrier, Object... args) {
		return enqueue(tag, true, retrier, args);
	}

	/**
	 * This method is thread-safe.
	 *
	 * @param tag The task explicit identifier.
	 * @param synchronous If false, the task is skipped when a task with the same tag is already running.
	 * @param retrier A {@link RetryRunnable} that retries the task (or null if none).
	 * @param args Array of arguments to the task.
	 * @return The task tag.
	 */
	private synchronized String enqueue(String tag, boolean synchronous,
			RetryRunnable retrier, Object... args) {
		// This callback runs on every call, even when the task is later skipped, queued or fails
		// to start.
		onStart();

		PendingTask pendingTask = new PendingTask(this);
		if (tag == null) {
			// Without a caller tag, each submission gets a unique one from the PendingTask hash.
			// That means the duplicate check below never matches it.
			tag = String.valueOf(pendingTask.hashCode());
		}
		pendingTask.retrier = retrier;
		pendingTask.synchronous = synchronous;
		pendingTask.tag = tag;
		try {
			if (runningTasks.size() < maxConcurrent) {
				RunningTask running;
				if (!synchronous) { // If not synchronous
					// A non-synchronous task is dropped silently when its tag is already running
					// here or already known to the TaskManager. No onError is reported in that
					// case.
					if (findRunning(tag) == null
							&& TaskManager.getInstance().findTask(tag) == null) {
						running = TaskManager.getInstance().startTask(tag, pendingTask, this,
								args);
						if (running != null) {
							running.setTag(tag);
							runningTasks.add(running);
						} else
							onError(tag, args);
					}
				} else {
					running = TaskManager.getInstance().startTask(tag, pendingTask, this, args);
					if (running != null) {
						running.setTag(tag);
						runningTasks.add(running);
					} else
						onError(tag, args);
				}

			} else {
				// onError is reported even when the task is queued. When queueing is disabled, the
				// task is simply lost.
				if (queueEnabled) {
					pendingTask.args = args;
					pendingTasks.add(pendingTask);
				}
				onError(tag, args);
			}
		} catch (Exception e) {
			ErrorReporter.report(this, e, new Object[0]);
		}

		return tag;
	}

	private RunningTask findRunning(String tag) {
		synchronized (runningTasks) {
			Iterator<RunningTask> iter = runningTasks.iterator();
			RunningTask task;
			while (iter.hasNext()) {
				task = iter.next();
				if (task.getTag() != null && task.getTag().equals(tag))
					return task;
			}
			return null;
		}
	}

	void onTaskComplete(PendingTask task) {
		// This takes the instance monitor that enqueue holds, so the pending queue is never
		// changed by two threads at once; a dequeued task re-enters enqueue under the same lock.
		synchronized (this) {
			if (pendingTasks.size() > 0 && queueEnabled) {
				PendingTask first = pendingTasks.remove(0);
				// A queued retry is posted again after its own delay instead of being started at
				// once.
				if (first.retrier == null)
					enqueue(first.tag, first.synchronous, first.retrier,
							first.args);
				else
					scheduleRetry(first.retrier);
				onCancelled(first.tag, first.args);
			}
			if (!queueEnabled)
				onDone(task.getArgs());
		}
	}

	void cancelRetry(RetryRunnable retrier) {
		synchronized (postTag) {
			handler.removeCallbacks(retrier);
			scheduledRetries.remove(retrier);
		}
	}

	private String scheduleRetry(RetryRunnable retrier) {
		handler.postDelayed(retrier, retrier.delayMillis);
		return retrier.tag;
	}

	public abstract Object doInBackground(Object... args);

	/**
	 * Same as {@link #execute(String, boolean, Object...)}
	 */
	public String execute(String tag, Object... args) {
		return execute(tag, true, args);
	}

	/**
	 * Schedule a new task for executing in background.
	 * 
	 * @param tag
	 *            The task explicit identifier.
	 * @param synchronous
	 *            if false and a task with the given tag is in
	 *            progress, then the task will not run
	 * @param args
	 *            Task arguments
	 */
	public String execute(String tag, boolean synchronous, Object... args) {
		return enqueue(tag, synchronous, null, args);
	}

	/**
	 * Called on the handler with update values for the task.
	 * 
	 * @param args
	 *            Updated results to be reported
	 */
	public void onUpdate(Object... args) {
	}

	/**
	 * Callback for when a task is about to be submitted.
	 */
	public void onStart() {
	}

	/**
	 * Called after a task has finished while queuing is disabled.
	 * 
	 * @param args
	 *            The arguments of the finished task
	 */
	public synchronized void onDone(Object... args) {
	}

	/**
	 * Called when a task could not be started right away.
	 */
	public void onError(String tag, Object... args) {
	}

	/**
	 * Called when a waiting task has been taken from the queue.
	 * 
	 * @param tag
	 *            The tag of the waiting task.
	 * @param args
	 *            The args of the waiting task.
	 */
	public void onCancelled(String tag, Object... args) {
	}

	/**
	 * Callback for when task is completed
	 *
	 * @param result
	 *            Result of the returning task
	 * @param tag
	 *            The same tag that is associated with the returning task.
	 */
	public void onResult(Object result, String tag) {
	}

	@Override
	public synchronized void addTask(RunningTask task) {
		runningTasks.add(task);
	}
}
