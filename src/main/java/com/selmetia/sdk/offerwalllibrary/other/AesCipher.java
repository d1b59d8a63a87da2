/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding. The key is the
 * SHA-256 digest of bytes the caller supplies, and the IV is set once in the constructor.
 * setKeyFromHash must run before encrypt or decrypt, because key starts null and every call builds
 * a fresh Cipher from the current key and IV.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	private SecretKeySpec key;

	private AlgorithmParameterSpec iv;

	private static String transformation = "AES/CBC/PKCS7Padding";

	public AesCipher() {
		iv = createZeroIv();
	}

	/**
	 * If getInstance throws, the exception is logged and null is returned instead of being
	 * rethrown.
	 */
	private Cipher createCipher() {
		Cipher result = null;
		try {
			result = Cipher.getInstance(transformation);
		} catch (Exception e) {
			LogUtils.logError(getClass().getSimpleName(), e, "getCipher():");
		}
		return result;
	}

	private AlgorithmParameterSpec createZeroIv() {
		byte[] bytes = new byte[16];
		return new IvParameterSpec(bytes);
	}

	/**
	 * A new Cipher is created on every call, so no cipher state carries over between calls on the
	 * same instance.
	 */
	public byte[] encrypt(byte[] message) throws Exception {
		Cipher cipher = createCipher();
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		return cipher.doFinal(message);
	}

	public byte[] decrypt(byte[] message) throws Exception {
		Cipher cipher = createCipher();
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		return cipher.doFinal(message);
	}

	/**
	 * SHA-256 always yields 32 bytes, so the copy takes the whole digest and the resulting key is
	 * 256 bits long whatever the input length.
	 */
	public void setKeyFromHash(byte[] referenceKey) throws Exception {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		md.update(referenceKey);
		byte[] keyData = md.digest();

		byte[] keyData32 = new byte[32];
		System.arraycopy(keyData, 0, keyData32, 0, keyData32.length);

		key = new SecretKeySpec(keyData32, "AES");
	}

}
