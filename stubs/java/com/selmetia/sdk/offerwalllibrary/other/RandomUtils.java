// Offer-wall SDK helper (missing from the tree): random strings for the session key and IV.
package com.selmetia.sdk.offerwalllibrary.other;

import java.security.SecureRandom;

public final class RandomUtils {

	private static final String DIGITS = "0123456789";
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final SecureRandom random = new SecureRandom();

	/** Digits only when numeric, else letters and digits. */
	public static String randomString(int length, boolean numeric) {
		String chars = numeric ? DIGITS : LETTERS + DIGITS;
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
