package com.zennora.sdk.custom.other;

/**
 * Handlers offer a synchronous call returning a value and an asynchronous call returning nothing.
 */
public interface MethodHandler{
	/**
	 * Invokes synchronously and returns the result.
	 */
	public Object invoke(Object... params);
	/**
	 * Invokes with the given callback info; returns nothing.
	 */
	public void invokeAsync(Object context, CallbackInfo info);
}
