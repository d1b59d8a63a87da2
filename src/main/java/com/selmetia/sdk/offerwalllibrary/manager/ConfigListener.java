/*
 * Network and configuration callbacks with empty defaults, so subclasses override only the ones
 * they need.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.Context;

public abstract class ConfigListener {

	public void onNetworkChanged(Context context, boolean connect) {
	}

	public void onConfigChanged(Context context) {
	}
}
