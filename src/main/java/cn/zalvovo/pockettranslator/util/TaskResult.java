package cn.zalvovo.pockettranslator.util;

import android.content.Context;

/**
 * Carries a task's data, status and callback from background work to the result handler.
 */
public class TaskResult<T> {
	/**
	 * Task result data
	 */
	public T data;
	
	/**
	 * Task status information
	 */
	public String status;
	
	/**
	 * Callback method which will be invoked after the task finish
	 */
	public TaskCallback<T> callback;
	
	/**
	 * Application context instance
	 */
	public Context context;

	public TaskResult(Context ctx, TaskCallback<T> callback) {
		this.callback = callback;
		
		// The application context is kept so the result holds no reference to an activity; a null
		// ctx leaves context null.
		if(ctx != null) {
			this.context = ctx.getApplicationContext();
		}
	}
}
