/*
 * Re-submits a task through its owner each time it runs. retry reposts it after delayMillis until
 * attempts reaches maxAttempts, then cancels it.
 */
package org.quatetix.library.task;

class RetryRunnable implements Runnable {

	int delayMillis;

	private int attempts;

	int maxAttempts;

	BaseAsyncTask owner;

	Object[] args;

	String tag;

	private boolean finished;

	private boolean cancelled;

	/**
	 * Inform the task that it needs to run again.
	 */
	public void retry() {
		if (!finished && !cancelled) {
			attempts++;
			if (attempts < maxAttempts) {
				owner.handler.postDelayed(this, delayMillis);
			} else {
				owner.cancelRetry(this);
			}
		}
	}

	@Override
	public void run() {
		owner.submit(tag, this, args);
	}
}
