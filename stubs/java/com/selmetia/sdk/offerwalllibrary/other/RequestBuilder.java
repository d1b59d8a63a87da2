// Offer-wall SDK helper (missing from the tree): the body of a request, filled in onPrepare.
package com.selmetia.sdk.offerwalllibrary.other;

public class RequestBuilder {

	Object data;

	public void setData(Object data) {
		this.data = data;
	}
}
