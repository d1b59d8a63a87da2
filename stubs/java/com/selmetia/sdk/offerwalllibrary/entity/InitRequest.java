// Offer-wall SDK entity (missing from the tree): the stored session key record ("_ck").
package com.selmetia.sdk.offerwalllibrary.entity;

import java.util.List;

public class InitRequest {

	public List<SignKey> keys;
	public Long generateKeyTime;
}
