// Offer-wall SDK helper (missing from the tree): runs BackgroundTasks one by one on its own thread.
package com.selmetia.sdk.offerwalllibrary.other;

import android.os.Handler;
import android.os.HandlerThread;

public class TaskRunner {

	private static TaskRunner instance;
	private final Handler handler;

	private TaskRunner() {
		HandlerThread thread = new HandlerThread("selmetia.tasks");
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public static synchronized TaskRunner getInstance() {
		if (instance == null) {
			instance = new TaskRunner();
		}
		return instance;
	}

	public void submit(final String name, final BackgroundTask task) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					task.doInBackground();
				} catch (Exception e) {
					LogUtils.logError("TaskRunner", e, name);
				}
			}
		});
	}
}
