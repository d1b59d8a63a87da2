// Stand-in for the missing part of the bundled CocoaWifi SDK: the job a CallbackInfo worker runs
// for a TaskBase.
package com.zennora.sdk.custom.other;

class ResultTask implements MethodHandler {

    final TaskBase owner;
    DelayedTask callback;
    boolean cancelled;
    String tag;
    Object[] args;
    Object result;

    ResultTask(final TaskBase owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(final Object... params) {
        return owner.doInBackground(params);
    }

    @Override
    public void invokeAsync(final Object result, final CallbackInfo info) {
        this.result = result;

        // Under the owner's lock, so a worker that ends at once is not added back after this.
        synchronized (owner) {
            owner.workers.remove(info);
        }

        owner.handler.obtainMessage(owner.stopCode, this).sendToTarget();
        owner.dispatchNext(this);
    }

    String getTag() {
        return tag;
    }

    Object[] getArgs() {
        return args;
    }
}
