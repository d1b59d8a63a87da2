/*
 * Stand-in for the Baidu location SDK: one fix, taken from android.location (the device's
 * coordinates as they are; no conversion to Baidu's coordinate types) and its Geocoder address.
 */
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {

	private final Location location;
	private final Address address;

	BDLocation(Location location, Address address) {
		this.location = location;
		this.address = address;
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public float getDirection() {
		return location.getBearing();
	}

	public String getAddrStr() {
		return address == null ? null : address.getAddressLine(0);
	}

	public String getProvince() {
		return address == null ? null : address.getAdminArea();
	}

	public String getCity() {
		return address == null ? null : address.getLocality();
	}

	public String getDistrict() {
		return address == null ? null : address.getSubLocality();
	}
}
