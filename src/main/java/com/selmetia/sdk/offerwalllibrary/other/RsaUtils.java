/*
 * RSA-encrypts byte arrays with a public key built from hex modulus and exponent strings, using
 * PKCS#1 v1.5 padding. Input is split into 53-byte chunks, and their ciphertext blocks are
 * concatenated in order.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

	/**
	 * Both strings are parsed as base 16, so a non-hex character throws NumberFormatException.
	 */
	private static PublicKey buildPublicKey(String rsaModulus, String rsaExponent) throws Exception {
		BigInteger modulus = new BigInteger(rsaModulus, 16);
		BigInteger exponent = new BigInteger(rsaExponent, 16);
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulus, exponent);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePublic(keySpec);
	}

	public static byte[] encrypt(byte[] data, String rsaModulus, String rsaExponent) throws Exception {
		PublicKey publicKey = buildPublicKey(rsaModulus, rsaExponent);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		int inputLen = data.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offset = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段加密
		while (inputLen - offset > 0) {
			// 53 bytes is the most PKCS#1 v1.5 padding allows for a 64-byte modulus (64 minus 11).
			// For example, 120 bytes are encrypted as 53, 53 and 14, giving three modulus-length
			// blocks. Empty input skips the loop and yields an empty array.
			if (inputLen - offset > 53) {
				cache = cipher.doFinal(data, offset, 53);
			} else {
				cache = cipher.doFinal(data, offset, inputLen - offset);
			}
			out.write(cache, 0, cache.length);
			i++;
			// The offset is recomputed from the chunk count, so it steps through 53, 106 and so
			// on, matching the chunk sizes above.
			offset = i * 53;
		}
		byte[] encryptedData = out.toByteArray();
		out.close();
		return encryptedData;
	}
}
