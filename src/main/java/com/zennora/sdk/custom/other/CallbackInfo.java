/*
 * Runs jobs on one long-lived worker thread. start stores a MethodHandler and its arguments and
 * wakes the thread, which invokes the job, passes the result to the job's invokeAsync and reports
 * to its ResultCallback. cancel makes the loop report code 11 and exit. The state field is shared
 * between callers and the thread: 0 waiting, 1 job handed over, 2 cancelled.
 */
package com.zennora.sdk.custom.other;

/**
 * 线程信息
 */
public class CallbackInfo extends Thread {

    private Object[] args;
    private Object result;
    private MethodHandler job;
    private ResultCallback listener;
    private long lastRun;
    private int state;

    protected CallbackInfo(final ResultCallback listener) {
        super();

        this.listener = listener;
    }

    public void cancel() {
        this.state = 2;

        synchronized (this) {
            this.notify();
        }
    }

    /**
     * A null method only replaces the job and arguments; the thread is not woken.
     */
    protected void start(final MethodHandler method, final Object... args) {
        this.job = method;
        this.args = args;

        if (method != null) {
            this.state = 1;

            synchronized (this) {
                this.notify();
            }
        }
    }

    public void setResult(final Object result) {
        this.result = result;
    }

    protected int getRunState() {
        return state;
    }

    protected long getLastRun() {
        return lastRun;
    }

    public MethodHandler getJob() {
        return job;
    }

    protected void clearArgs() {
        this.args = null;
    }

    @Override
    public void run() {
        while (true) {
            if (this.state == 2) {
                this.listener.onStateChanged(this, 11);
                break;
            }

            // With no job, the thread parks on its own monitor until start or cancel notifies it.
            if (this.job == null) {
                synchronized (this) {
                    try {
                        // A start or cancel since the check above has already notified.
                        if (this.job == null && this.state != 2) {
                            this.state = 0;
                            this.wait();
                        }
                    } catch (final InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                continue;
            }

            Object result = null;

            try {
                result = this.job.invoke(this.args);
            } catch (final Exception e) {
                Logger.logMessage(this, "Thread error:" + e.getClass() + "=" + e.getMessage());
            } finally {
                // This sits in finally, so invokeAsync and the code 10 report happen even when
                // invoke throws, with a null result.
                this.job.invokeAsync(result, this);
                this.lastRun = System.currentTimeMillis();
                this.listener.onStateChanged(this, 10);
            }
        }
    }
}
