/*
 * Singleton that holds one ConnectivityReceiver and the ConfigListeners it notifies. register
 * attaches the receiver to the application context for connectivity and configuration-change
 * broadcasts. unregister detaches it and clears all listeners, so they must be added again after
 * the next register. Exceptions from either are printed and swallowed.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;

public class NetworkMonitor {

	private static NetworkMonitor instance;

	public void register(Context context) {
		try {
			IntentFilter connectivityFilter = new IntentFilter();
			connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			connectivityFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
			context.getApplicationContext().registerReceiver(receiver,
					connectivityFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unregister(Context context) {
		try {
			context.getApplicationContext().unregisterReceiver(receiver);
			listeners.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    ArrayList<ConfigListener> listeners = new ArrayList<ConfigListener>();

	public void addListener(ConfigListener listener) {
		// Duplicates are skipped, so calling init repeatedly does not notify one listener twice.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	private BroadcastReceiver receiver = new ConnectivityReceiver(this);

	public static NetworkMonitor getInstance() {
		if (instance == null) {
			instance = new NetworkMonitor();
		}
		return instance;
	}

}
