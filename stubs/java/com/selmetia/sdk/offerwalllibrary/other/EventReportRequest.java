// Stand-in request to the offer-wall ad server (see OfferWallServer): a batch of events, which the
// callback puts in the body; the server takes it.
package com.selmetia.sdk.offerwalllibrary.other;

public class EventReportRequest extends OfferWallServer<Object> {

	@Override
	Object answer(String user, Object data) {
		return data;
	}
}
