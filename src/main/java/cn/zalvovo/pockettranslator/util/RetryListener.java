/*
 * Told by HttpFetchTask, on the main thread, that its request failed.
 */
package cn.zalvovo.pockettranslator.util;

public interface RetryListener {
    void onFail();
}
