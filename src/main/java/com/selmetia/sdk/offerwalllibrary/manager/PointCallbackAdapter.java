/*
 * Forwards the result of a points fetch started by ActivationListener to the offer-wall manager's
 * point listener. A successful result is cast to Point and passed on; errors are dropped.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.entity.Point;

class PointCallbackAdapter implements SelmetiaOfferWallListener {

	final ActivationListener owner;

	PointCallbackAdapter(ActivationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object result) {
		Point points = (Point) result;
		this.notifySucceed(points);
	}

	@Override
	public void onError(int code, String msg) {
	}

	public void notifySucceed(Point points) {
		// Checked again here, since the listener may be cleared between starting the fetch and the
		// reply.
		if (owner.owner.pointListener != null) {
            owner.owner.pointListener.onSucceed(points);
		}
	}
}
