/*
 * Collects ad events and sends them to the server in batches. addEvent queues an event, flushes
 * the queue when the event matches its filter or ErrorPageHelper says to report now, then tells
 * the listeners. flushPending copies and clears the queue and posts the copy with an
 * EventReportRequest and an EventReportCallback. A second list is kept in shared preferences under
 * a fixed key. loadEvents reads it at startup and schedules ResumeReportTask to resend it, and
 * saveEvents merges events into it.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;
import com.selmetia.sdk.offerwalllibrary.other.ErrorPageHelper;
import com.selmetia.sdk.offerwalllibrary.other.EventReportRequest;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;
import com.selmetia.sdk.offerwalllibrary.other.TaskRunner;
import com.zennora.sdk.custom.other.SharedPrefsObjectStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class EventReportManager {

	public static EventReportManager getInstance() {
		if (instance == null) {
			instance = new EventReportManager();
		}
		return instance;
	}

	private EventReportManager () {
	}

	private static EventReportManager instance;

	/**
	 * Events waiting for the next flush; flushPending empties it.
	 */
	private Vector<AdEvent> pendingEvents = new Vector<AdEvent>();

	/**
	 * Stored events, read and written through the store; ResumeReportTask locks on this list while
	 * draining it.
	 */
	List<AdEvent> events = new ArrayList<AdEvent>();

	List<AdEventListener> listeners = Collections.synchronizedList(new ArrayList<AdEventListener>());

	private SharedPrefsObjectStore store = new SharedPrefsObjectStore();

	/**
	 * Refreshes the time on each queued event without sending anything.
	 */
	void releasePending() {
		for (AdEvent ev : pendingEvents) {
			ev.refreshEventTime();
		}
	}

	synchronized void loadEvents() {
		events = store.loadList(OfferWallSession
				.getInstance().getContext(),
                "com.selmetia.offerwall.r",
				AdEvent.class);
		// Only a non-empty stored list schedules a resend.
		if (events.size() > 0) {
			resumeReporting();
		}
	}

	private synchronized void resumeReporting() {
		TaskRunner.getInstance().submit("resumeReportEvents",
				new ResumeReportTask(this));
	}

	final synchronized void persistEvents() {
		store.saveList(OfferWallSession.getInstance()
						.getContext(), "com.selmetia.offerwall.r",
				events);
	}

	void saveEvents(List<AdEvent> eventList) {
        synchronized (events) {

            // Walks the batch backwards, so new events are appended in reverse order. Events
            // already in the list by equals are skipped, then the whole list is written back.
            for (int i = eventList.size() - 1; i >= 0; --i) {
                AdEvent event = eventList.get(i);
                if (!events.contains(event)) {
                    events.add(event);
                }
            }
            persistEvents();
        }
	}

    public void addEvent(AdEvent ev) {

		pendingEvents.add(ev);

		// Any event that matches the filter flushes the whole queue, including events queued
		// earlier.
		if (ev.matchesFilter() || ErrorPageHelper.shouldReportNow(OfferWallSession.getInstance().getContext())) {
			flushPending();
		}

		for (AdEventListener l : listeners) {
			l.onEventAdded(ev);
		}
 	}

	public void addListener(AdEventListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void flushPending() {
		// An empty queue creates no request.
		if (pendingEvents.size() > 0) {
			EventReportRequest batchPost = new EventReportRequest();
			// One lock for the copy and the clear, so an event added meanwhile is not lost.
			synchronized (pendingEvents) {
				EventReportCallback callback = new EventReportCallback(this,
						new ArrayList<AdEvent>(pendingEvents));
				batchPost.setCallback(callback);

				pendingEvents.clear();
			}
			batchPost.execute();
		}
	}

	public void removeListener(AdEventListener listener) {
		listeners.remove(listener);
	}
}
