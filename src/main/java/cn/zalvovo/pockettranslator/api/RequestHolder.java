/*
 * Carries one call's inputs and results between the background phase and the main-thread phase of
 * ApiTask.
 */
package cn.zalvovo.pockettranslator.api;

import android.content.Context;

class RequestHolder<T> {

    ApiRequest request;

    ApiCallback<T> callback;

    Context context;

    ApiResponse response;

    T data;

    RequestHolder(Context context, ApiRequest request, ApiCallback<T> callback) {
        this.request = request;
        this.callback = callback;
        // Keeps the application context rather than the caller's, so a pending request does not
        // hold on to an activity; a null context stays null.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
