// Stand-in request to the offer-wall ad server (see OfferWallServer): the user's point balance.
package com.selmetia.sdk.offerwalllibrary.other;

import com.selmetia.sdk.offerwalllibrary.entity.Point;

public class PointFetchRequest extends OfferWallServer<Point> {

	@Override
	Point answer(String user, Object data) {
		return new Point(balance(user));
	}
}
