/*
 * Updates the offer-wall manager's stored network type whenever the device configuration changes;
 * connect and disconnect callbacks keep their empty defaults.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.Context;

import org.quatetix.library.util.NetworkUtils;

class ConfigRefreshListener extends ConfigListener {

	final OfferWallManager owner;

	ConfigRefreshListener(OfferWallManager owner) {
		this.owner = owner;
	}

	@Override
	public void onConfigChanged(Context context) {
		owner.networkType = NetworkUtils.getNetworkType(context);
	}
}
