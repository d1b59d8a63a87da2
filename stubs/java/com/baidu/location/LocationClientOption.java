/*
 * Stand-in for the Baidu location SDK: the options of a location request.
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String coorType;
	boolean needAddress;
	boolean needDeviceDirect;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
		this.needDeviceDirect = needDeviceDirect;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
