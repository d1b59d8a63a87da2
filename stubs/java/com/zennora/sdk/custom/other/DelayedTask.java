// Stand-in for the missing part of the bundled CocoaWifi SDK: posts a TaskBase task after a delay.
package com.zennora.sdk.custom.other;

class DelayedTask implements Runnable {

    final TaskBase owner;
    final String methodName;
    final Object[] args;
    int delay;

    DelayedTask(final TaskBase owner, final String methodName, final Object[] args) {
        this.owner = owner;
        this.methodName = methodName;
        this.args = args;
    }

    void setDelay(final int delay) {
        this.delay = delay;
    }

    @Override
    public void run() {
        owner.postTask(methodName, this, args);
    }
}
