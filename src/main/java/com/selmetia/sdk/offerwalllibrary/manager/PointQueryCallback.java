/*
 * Handles the reply to a points exchange made by PointManager. On success it stores a Point built
 * from the result in the session, then passes the received object to the listener. On failure it
 * reports the error code and message to the listener, then runs the base class failure handling.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.entity.Point;
import com.selmetia.sdk.offerwalllibrary.other.ErrorCode;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;
import com.selmetia.sdk.offerwalllibrary.other.RequestCallback;
import com.selmetia.sdk.offerwalllibrary.other.RequestContext;

class PointQueryCallback extends RequestCallback<Point> {

	final PointManager owner;
	public SelmetiaOfferWallListener<Point> listener;

	PointQueryCallback(PointManager owner,
							 SelmetiaOfferWallListener<Point> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onFailure(Point res,
						  RequestContext requestContext, ErrorCode error) {
		// A null listener skips notification, but the base failure handling still runs.
		if (this.listener != null) {
			this.listener.onError(error.code, ErrorCode.getMessage(error));
		}
		super.onFailure(res, requestContext, error);
	}

	@Override
	public void onSuccess(Point res, RequestContext requestContext, Object result) {
		OfferWallSession.getInstance().setUserPoint(new Point(res));

		if (this.listener != null) {
			this.listener.onSucceed(res);
		}
	}
}
