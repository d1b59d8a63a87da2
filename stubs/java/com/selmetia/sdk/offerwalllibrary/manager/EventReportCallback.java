// Offer-wall SDK callback (missing from the tree): sends a batch of events; on success the
// manager's listeners are told, on failure the batch is stored for the next init to resend.
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;
import com.selmetia.sdk.offerwalllibrary.other.ErrorCode;
import com.selmetia.sdk.offerwalllibrary.other.RequestBuilder;
import com.selmetia.sdk.offerwalllibrary.other.RequestCallback;
import com.selmetia.sdk.offerwalllibrary.other.RequestContext;

import java.util.ArrayList;
import java.util.List;

class EventReportCallback extends RequestCallback<Object> {

	final EventReportManager owner;
	final List<AdEvent> events;

	EventReportCallback(EventReportManager owner, List<AdEvent> events) {
		this.owner = owner;
		this.events = events;
	}

	@Override
	public void onPrepare(RequestBuilder request) {
		super.onPrepare(request);
		request.setData(events);
	}

	@Override
	public void onSuccess(Object res, RequestContext requestContext, Object result) {
		for (AdEventListener l : new ArrayList<AdEventListener>(owner.listeners)) {
			l.onEventsReported(events);
		}
	}

	@Override
	public void onFailure(Object res, RequestContext requestContext, ErrorCode error) {
		super.onFailure(res, requestContext, error);
		owner.saveEvents(events);
		for (AdEventListener l : new ArrayList<AdEventListener>(owner.listeners)) {
			l.onEventsFailed(events);
		}
	}
}
