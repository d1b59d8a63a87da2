package org.quatetix.library.task;

import android.os.Handler;
import android.os.Message;

/**
 * <p>
 * Handler class for managing post-execution in BaseAsyncTask.
 * </p>
 * 
 * 
 * @see BaseAsyncTask#handler
 */
class TaskHandler extends Handler {

	final BaseAsyncTask owner;

	TaskHandler(BaseAsyncTask owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 1 passes update values to onUpdate, and code 2 delivers results. Any other code is
		// ignored.
		super.handleMessage(msg);
		// executing (calling onUpdate())
		if (msg.what == owner.whatExecute) {
			owner.onUpdate((Object[]) msg.obj);
		}
		// results processing
		else if (msg.what == owner.whatPost) {
			PendingTask task = (PendingTask) msg.obj;
			if (task.isActive())
				owner.onResult(task.getResult(), task.getTag());
			// A retry is driven only from the result message, so a task that never completes is
			// never retried.
			if (task.retrier != null)
				task.retrier.retry();
		}

	}
}
