// Offer-wall SDK entity (missing from the tree): one reported event, flat fields so that the event
// store (SharedPrefsObjectStore) can keep it.
package com.selmetia.sdk.offerwalllibrary.entity;

import com.selmetia.sdk.offerwalllibrary.other.EventType;

public class AdEvent {

	public int eventType;
	public long eventTime;
	public String eventValue;

	public AdEvent() {
	}

	public AdEvent(EventType type, String value) {
		this.eventType = type.code;
		this.eventValue = value;
		refreshEventTime();
	}

	public void refreshEventTime() {
		eventTime = System.currentTimeMillis();
	}

	/** Install and activation events earn points, so they are sent at once. */
	public boolean matchesFilter() {
		return eventType == EventType.APP_INSTALLED.code || eventType == EventType.APP_ACTIVATED.code;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AdEvent)) {
			return false;
		}
		AdEvent other = (AdEvent) o;
		return eventType == other.eventType && eventTime == other.eventTime
				&& String.valueOf(eventValue).equals(String.valueOf(other.eventValue));
	}

	@Override
	public int hashCode() {
		return (eventType + "/" + eventTime + "/" + eventValue).hashCode();
	}
}
