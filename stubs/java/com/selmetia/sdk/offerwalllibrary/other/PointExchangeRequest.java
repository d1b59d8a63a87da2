// Stand-in request to the offer-wall ad server (see OfferWallServer): spends points from the
// user's balance, refused when the balance is short.
package com.selmetia.sdk.offerwalllibrary.other;

import com.selmetia.sdk.offerwalllibrary.entity.Point;

public class PointExchangeRequest extends OfferWallServer<Point> {

	private final int points;

	/** The request id only names the exchange; the device-side stand-in keeps no record of it. */
	public PointExchangeRequest(int points, String requestId) {
		this.points = points;
	}

	@Override
	Point answer(String user, Object data) {
		if (balance(user) < points) {
			refusal = ErrorCode.POINT_NOT_ENOUGH;
		} else {
			credit(user, -points);
		}
		return new Point(balance(user));
	}
}
