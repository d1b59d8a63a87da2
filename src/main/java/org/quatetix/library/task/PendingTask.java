/*
 * Carries one submission of a BaseAsyncTask. runTask calls the owner's doInBackground. onResult
 * stores the result, drops the RunningTask from runningTasks under runningTag and posts this task
 * to TaskHandler as a whatPost message. It then calls onTaskComplete to take the next queued task.
 */
package org.quatetix.library.task;

import android.os.Message;

import org.quatetix.library.executor.RunningTask;
import org.quatetix.library.executor.Task;

/**
 * A {@link Task} with additional information
 * 
 * @see Task
 */
class PendingTask extends Task {

	RetryRunnable retrier;

	boolean synchronous;

	String tag;

	/**
	 * Set only when enqueue queues the task; otherwise null.
	 */
	Object[] args;

	boolean active = true;

	private Object result;

	final BaseAsyncTask owner;

	PendingTask(BaseAsyncTask owner) {
		this.owner = owner;
	}

	@Override
	public Object runTask(Object... args) {
		return owner.doInBackground(args);
	}

	@Override
	public void onResult(Object object, RunningTask task) {
		result = object;
		synchronized (owner.runningTag) {
			owner.runningTasks.remove(task);
		}

		Message handlerMessage = owner.handler.obtainMessage();
		// result message, processed by TaskHandler
		handlerMessage.what = owner.whatPost;
		handlerMessage.obj = this;
		handlerMessage.sendToTarget();
		owner.onTaskComplete(this);
	}

	public boolean isActive() {
		return active;
	}

	public Object getResult() {
		return result;
	}

	public String getTag() {
		return tag;
	}

	public Object[] getArgs() {
		return args;
	}
}
