/*
 * Abstract MethodHandler whose asynchronous invocation does nothing; subclasses supply the
 * synchronous invoke.
 */
package com.zennora.sdk.custom.other;

public abstract class BaseMethodHandler implements MethodHandler{
	@Override
	public void invokeAsync(Object context, CallbackInfo params){
	}
}
