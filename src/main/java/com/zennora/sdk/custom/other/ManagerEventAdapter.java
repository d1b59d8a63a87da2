/*
 * Forwards every state change a worker thread reports, with its code, to the TaskQueue given at
 * construction through handleStateChanged.
 */
package com.zennora.sdk.custom.other;

/**
 * 线程状态变化侦听器，当线程状态发生改变时会被调用
 */
class ManagerEventAdapter implements ResultCallback {

    final TaskQueue manager;

    ManagerEventAdapter(final TaskQueue manager) {
        super();

        this.manager = manager;
    }

    @Override
    public void onStateChanged(final CallbackInfo threadInfo, final int state) {
        this.manager.handleStateChanged(threadInfo, state);
    }
}
