package com.zennora.sdk.custom;

/**
 * Callback for the ad process.
 *
 * @param <T> The ad result's type
 */
public interface CocoaWifiCallback<T> {

    /**
     * When the ad process occurs an error
     *
     * @param code  Error code
     * @param error Error message
     */
    void onError(int code, String error);

    /**
     * When the ad process succeed
     *
     * @param result Ad result
     */
    void onSucceed(T result);
}
