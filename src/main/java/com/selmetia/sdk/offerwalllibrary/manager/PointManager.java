/*
 * Starts the two point requests. fetchPoints pairs a PointFetchRequest with a PointFetchCallback,
 * and exchangePoints sends the amount and request ID in a PointExchangeRequest answered by
 * PointQueryCallback. Both return right after execute; results reach the listener through the
 * callback, which also stores the new balance in the session.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.entity.Point;
import com.selmetia.sdk.offerwalllibrary.other.PointExchangeRequest;
import com.selmetia.sdk.offerwalllibrary.other.PointFetchRequest;

public class PointManager {

	private PointManager() {
	}

	public void fetchPoints(SelmetiaOfferWallListener<Point> listener) {
		PointFetchRequest task = new PointFetchRequest();
		PointFetchCallback callback = new PointFetchCallback(listener);
		task.setCallback(callback);
		task.execute();
	}

	public void exchangePoints(int points, String requestId, SelmetiaOfferWallListener<Point> listener) {
		PointExchangeRequest task = new PointExchangeRequest(points, requestId);
		task.setCallback(new PointQueryCallback(this, listener));
		task.execute();
	}

	private static PointManager instance;

	public static PointManager getInstance() {
		if (instance == null) {
			instance = new PointManager();
		}
		return instance;
	}
}
