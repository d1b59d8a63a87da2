// Offer-wall SDK helper (missing from the tree): the wall's cache folder under the app's cache dir
// (nothing in the tree writes to it, so switching it off changes nothing).
package com.selmetia.sdk.offerwalllibrary.other;

import android.content.Context;

import java.io.File;

public class FileCache {

	private static FileCache instance;

	public static FileCache getInstance() {
		if (instance == null) {
			instance = new FileCache();
		}
		return instance;
	}

	public void init(Context context, String path) {
		new File(context.getCacheDir(), path).mkdirs();
	}

	public void setEnabled(boolean enabled) {
	}
}
