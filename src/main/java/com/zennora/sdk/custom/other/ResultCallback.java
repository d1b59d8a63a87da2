/*
 * Single-method callback that reports call info together with an integer status.
 */
package com.zennora.sdk.custom.other;

public interface ResultCallback{

	public void onStateChanged(CallbackInfo params, int status);

}
