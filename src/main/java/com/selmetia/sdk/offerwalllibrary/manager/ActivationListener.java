/*
 * Watches reported ad-event batches and, when a batch contains an app-activation event, asks
 * PointManager for fresh points to pass to the offer-wall manager's point listener. Added and
 * failed events are ignored.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;
import com.selmetia.sdk.offerwalllibrary.other.EventType;

import java.util.List;

class ActivationListener implements AdEventListener {

	final OfferWallManager owner;

	ActivationListener(OfferWallManager owner) {
		this.owner = owner;
	}

	@Override
	public void onEventAdded(AdEvent ev) {
	}

	@Override
	public void onEventsReported(List<AdEvent> eventList) {
		for (AdEvent ev : eventList) {
			if (ev.eventType == EventType.APP_ACTIVATED.code) {
				if (owner.pointListener != null) {
					PointManager.getInstance().fetchPoints(
							new PointCallbackAdapter(this));
				}
				// Stops at the first activation event, so one batch triggers at most one points
				// fetch.
				break;
			}
		}
	}

	@Override
	public void onEventsFailed(List<AdEvent> eventList) {
	}
}
