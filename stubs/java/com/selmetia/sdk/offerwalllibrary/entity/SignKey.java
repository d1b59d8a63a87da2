// Offer-wall SDK entity (missing from the tree): a session key and its IV.
package com.selmetia.sdk.offerwalllibrary.entity;

public class SignKey {

	public String sign;
	public String signIv;

	public SignKey() {
	}

	public SignKey(String sign, String signIv) {
		this.sign = sign;
		this.signIv = signIv;
	}
}
