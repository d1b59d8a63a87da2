package com.zennora.sdk.custom.other;

/**
 * Receives the callback info together with an integer status.
 */
public interface ResultCallback{

	public void onResult(CallbackInfo params, int status);

}
