// Offer-wall SDK facade (missing from the tree): the app's calls, handed to OfferWallManager.
package com.selmetia.sdk.offerwalllibrary;

import android.content.Context;

import com.selmetia.sdk.offerwalllibrary.manager.OfferWallManager;

public final class SelmetiaOfferWall {

	public static void init(Context context) {
		OfferWallManager.getInstance().init(context);
	}

	public static void open(Context context, SelmetiaOfferWallListener<Void> listener) {
		OfferWallManager.getInstance().open(context, listener);
	}

	public static void destroy(Context context) {
		OfferWallManager.getInstance().close(context);
	}
}
