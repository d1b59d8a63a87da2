/*
 * Background job that resends events saved by EventReportManager. Holding the lock on the stored
 * list, it copies the list, clears it, persists the empty list and posts the copy as one batch.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;
import com.selmetia.sdk.offerwalllibrary.other.BackgroundTask;
import com.selmetia.sdk.offerwalllibrary.other.EventReportRequest;

import java.util.ArrayList;
import java.util.List;

class ResumeReportTask extends BackgroundTask {

	final EventReportManager owner;

	ResumeReportTask(EventReportManager owner) {
		this.owner = owner;
	}

	@Override
	public Object doInBackground(Object... params) {
		synchronized (owner.events) {
			List<AdEvent> events = new ArrayList<AdEvent>(owner.events);
			// The store is emptied before the post, so the events now live only in the copy handed
			// to EventReportCallback.
			owner.events.clear();
			owner.persistEvents();
			// An empty stored list ends the job without a request.
			if (events.size() > 0) {
				EventReportRequest batchPost = new EventReportRequest();
				EventReportCallback callback = new EventReportCallback(owner,
                        events);
				batchPost.setCallback(callback);
				batchPost.execute();
			}
			return null;
		}
	}
}
