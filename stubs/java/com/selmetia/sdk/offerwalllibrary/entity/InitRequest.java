// Offer-wall SDK entity (missing from the tree): the stored session key record ("_ck").
package com.selmetia.sdk.offerwalllibrary.entity;

import org.quatetix.library.json.Property;

import java.util.List;

public class InitRequest {

	@Property(name = "keys")
	public List<SignKey> keys;
	@Property(name = "generateKeyTime")
	public Long generateKeyTime;
}
