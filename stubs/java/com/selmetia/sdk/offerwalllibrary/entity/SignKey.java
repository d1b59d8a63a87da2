// Offer-wall SDK entity (missing from the tree): a session key and its IV.
package com.selmetia.sdk.offerwalllibrary.entity;

import org.quatetix.library.json.Property;

public class SignKey {

	@Property(name = "sign")
	public String sign;
	@Property(name = "signIv")
	public String signIv;

	public SignKey() {
	}

	public SignKey(String sign, String signIv) {
		this.sign = sign;
		this.signIv = signIv;
	}
}
