// Offer-wall SDK helper (missing from the tree): SharedPreferences reads and writes.
package com.selmetia.sdk.offerwalllibrary.other;

import android.content.Context;

public final class PrefsUtils {

	public static String getString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putString(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
