// Offer-wall SDK helper (missing from the tree): error log that can be switched off.
package com.selmetia.sdk.offerwalllibrary.other;

import android.util.Log;

public final class LogUtils {

	private static boolean enabled = true;

	public static void setEnabled(boolean enabled) {
		LogUtils.enabled = enabled;
	}

	public static void logError(String tag, Exception e, String message) {
		if (enabled) {
			Log.e(tag, message, e);
		}
	}
}
