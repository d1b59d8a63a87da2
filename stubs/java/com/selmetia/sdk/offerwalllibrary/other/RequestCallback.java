// Offer-wall SDK helper (missing from the tree): result callback of a request to the ad server.
package com.selmetia.sdk.offerwalllibrary.other;

public abstract class RequestCallback<T> {

	public void onPrepare(RequestBuilder request) {
	}

	public abstract void onSuccess(T res, RequestContext requestContext, Object result);

	public void onFailure(T res, RequestContext requestContext, ErrorCode error) {
		LogUtils.logError(getClass().getSimpleName(), null, ErrorCode.getMessage(error));
	}
}
