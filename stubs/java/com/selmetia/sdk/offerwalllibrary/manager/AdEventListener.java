// Offer-wall SDK interface (missing from the tree): told of events added, reported and failed.
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;

import java.util.List;

public interface AdEventListener {

	void onEventAdded(AdEvent ev);

	void onEventsReported(List<AdEvent> eventList);

	void onEventsFailed(List<AdEvent> eventList);
}
