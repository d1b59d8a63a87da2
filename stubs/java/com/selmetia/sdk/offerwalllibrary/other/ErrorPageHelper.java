// Offer-wall SDK helper (missing from the tree): network checks for sending events.
package com.selmetia.sdk.offerwalllibrary.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.quatetix.library.util.NetworkUtils;

public final class ErrorPageHelper {

	/** Events go out at once on Wi-Fi; elsewhere they wait for a flush. */
	public static boolean shouldReportNow(Context context) {
		return NetworkUtils.getNetworkType(context) == NetworkUtils.WIFI;
	}

	public static boolean hasNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
