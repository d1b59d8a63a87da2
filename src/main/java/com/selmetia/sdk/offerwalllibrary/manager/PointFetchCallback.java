/*
 * Handles the reply to a points fetch. On success it stores a Point built from the result in the
 * session, then passes the received object to the listener. On failure it gives the listener the
 * error code and message before the base class failure handling runs. A null listener only skips
 * notification.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.entity.Point;
import com.selmetia.sdk.offerwalllibrary.other.ErrorCode;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;
import com.selmetia.sdk.offerwalllibrary.other.RequestCallback;
import com.selmetia.sdk.offerwalllibrary.other.RequestContext;

class PointFetchCallback extends RequestCallback<Point> {

	public SelmetiaOfferWallListener<Point> listener;

	PointFetchCallback(SelmetiaOfferWallListener<Point> listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Point point, RequestContext requestContext, ErrorCode error) {
		if (this.listener != null) {
            this.listener.onError(error.code, ErrorCode.getMessage(error));
		}
		super.onFailure(point, requestContext, error);
	}

	@Override
	public void onSuccess(Point point, RequestContext requestContext,
			Object result) {
        OfferWallSession.getInstance().setUserPoint(new Point(point));

        if (this.listener != null) {
            this.listener.onSucceed(point);
        }    
	}
}
