// Offer-wall SDK entity (missing from the tree): the device's fingerprint sent with the handshake.
package com.selmetia.sdk.offerwalllibrary.entity;

public class DeviceInfo {

	public String androidId;
	public String manufacturer;
	public String model;
	public String osVersion;
}
