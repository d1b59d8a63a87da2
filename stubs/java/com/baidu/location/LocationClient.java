/*
 * Stand-in for the Baidu location SDK's client (a device and cloud service that cannot be had
 * here). Once started, it reads the device's last known location from LocationManager and, when
 * the option asks for an address, the address from Geocoder, and hands one fix to its listeners
 * on the main thread. Without a known location, or once stopped, no fix is handed on.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Asks for a fix; only a started client answers. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		locate();
		return 0;
	}

	public void start() {
		started = true;
		locate();
	}

	public void stop() {
		started = false;
	}

	private void locate() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				BDLocation fix = lastKnownFix();
				if (fix != null && started) {
					for (BDLocationListener listener : listeners) {
						listener.onReceiveLocation(fix);
					}
				}
			}
		});
	}

	private BDLocation lastKnownFix() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		String[] providers = option.openGps
				? new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }
				: new String[] { LocationManager.NETWORK_PROVIDER };
		for (String provider : providers) {
			if (location == null) {
				location = manager.getLastKnownLocation(provider);
			}
		}
		if (location == null) {
			return null;
		}
		Address address = null;
		if (option.needAddress) {
			try {
				List<Address> addresses = new Geocoder(context, Locale.CHINA)
						.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty()) {
					address = addresses.get(0);
				}
			} catch (IOException e) {
				// no address: the fix goes on without one
			}
		}
		return new BDLocation(location, address);
	}
}
