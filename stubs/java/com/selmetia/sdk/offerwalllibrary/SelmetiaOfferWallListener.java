// Offer-wall SDK interface (missing from the tree): result of an offer-wall call.
package com.selmetia.sdk.offerwalllibrary;

public interface SelmetiaOfferWallListener<T> {

	void onSucceed(T result);

	void onError(int code, String message);
}
