// Offer-wall SDK entity (missing from the tree): the server's answer to the handshake.
package com.selmetia.sdk.offerwalllibrary.entity;

public class ServerConfig {

	/** 1 switches the wall on; it stays off until the server says so. */
	public Integer adSwitch = 0;
}
