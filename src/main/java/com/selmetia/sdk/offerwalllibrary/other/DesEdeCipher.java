/*
 * Encrypts and decrypts byte arrays with Triple-DES in CBC mode with PKCS7 padding. init must be
 * called first; it sets the key and IV that every later encrypt or decrypt call reuses.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEdeCipher {

	private Key key;

	private IvParameterSpec iv;

	/**
	 * DESedeKeySpec throws if keyBytes has fewer than 24 bytes. Cipher.init rejects an IV that is
	 * not 8 bytes, the DESede block size.
	 */
	public void init(byte[] keyBytes, byte[] ivBytes) throws Exception {
		DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
		this.key = keyFactory.generateSecret(keySpec);
		this.iv = new IvParameterSpec(ivBytes);
	}

	public byte[] encrypt(byte[] bytes) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS7PADDING");
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		return cipher.doFinal(bytes);
	}

	public byte[] decrypt(byte[] bytes) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS7PADDING");
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		return cipher.doFinal(bytes);
	}

}
