// Offer-wall SDK helper (missing from the tree): builds the events the SDK reports.
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;
import com.selmetia.sdk.offerwalllibrary.entity.AdTask;
import com.selmetia.sdk.offerwalllibrary.other.EventType;

public final class EventFactory {

	public static AdEvent createDownloadEvent(AdTask task) {
		return new AdEvent(EventType.APP_DOWNLOAD_START, task.appDownloadUrl);
	}

	public static AdEvent createDownloadCompletedEvent(AdTask task) {
		return new AdEvent(EventType.APP_DOWNLOAD_COMPLETED, task.appDownloadUrl);
	}

	public static AdEvent createLoadTimeEvent(int loadTime) {
		return new AdEvent(EventType.APP_LAUNCH_DURATION, String.valueOf(loadTime));
	}
}
