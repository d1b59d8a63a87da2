/*
 * Receives connectivity and configuration-change broadcasts for NetworkMonitor and passes them to
 * every listener in the monitor's list. A connectivity broadcast becomes onNetworkChanged with the
 * connected flag, and a configuration change becomes onConfigChanged.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

class ConnectivityReceiver extends BroadcastReceiver {

	final NetworkMonitor owner;

	ConnectivityReceiver(NetworkMonitor owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			Bundle extras = intent.getExtras();
			// A connectivity broadcast without extras or without network info is dropped, so
			// listeners hear nothing about it.
			if (extras != null) {
				NetworkInfo netInfo = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);

				if (netInfo != null) {
					if (netInfo.isConnected()) {
						for (ConfigListener l : owner.listeners) {
							l.onNetworkChanged(context, true);
						}
					} else {
						for (ConfigListener l : owner.listeners) {
							l.onNetworkChanged(context, false);
						}
					}
				}
			}
		} else if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action)) {
			for (ConfigListener l : owner.listeners) {
				l.onConfigChanged(context);
			}
		}
	}
}
