/*
 * Stand-in for the Baidu location SDK: the options of a location request (the stand-in client
 * uses the GPS and address ones).
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	boolean needAddress;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/**
	 * The coordinate type is ignored in this stub, unlike the Baidu SDK, which reports locations
	 * in the coordinate system it names.
	 */
	public void setCoorType(String coorType) {
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
