// Offer-wall SDK helper (missing from the tree): the ciphers over DesEdeCipher. The entry cipher
// holds the session key and IV; the secondary one guards the SDK's preferences. Its key is
// derived on the device from the app's package name, so an install reads back what it wrote.
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.other.DesEdeCipher;
import com.selmetia.sdk.offerwalllibrary.other.LogUtils;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;

import java.security.MessageDigest;
import java.util.Arrays;

public class CodecManager {

	private static CodecManager instance;
	private DesEdeCipher entry;

	public static CodecManager getInstance() {
		if (instance == null) {
			instance = new CodecManager();
		}
		return instance;
	}

	public void saveEntry(String key, String iv) {
		try {
			DesEdeCipher cipher = new DesEdeCipher();
			cipher.init(key.getBytes(), iv.getBytes());
			entry = cipher;
		} catch (Exception e) {
			LogUtils.logError("CodecManager", e, "saveEntry");
		}
	}

	public byte[] encryptSecondary(byte[] data) {
		try {
			return secondary().encrypt(data);
		} catch (Exception e) {
			LogUtils.logError("CodecManager", e, "encryptSecondary");
			return null;
		}
	}

	public byte[] decryptSecondary(byte[] data) {
		try {
			return secondary().decrypt(data);
		} catch (Exception e) {
			LogUtils.logError("CodecManager", e, "decryptSecondary");
			return null;
		}
	}

	private DesEdeCipher secondary() throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(
				OfferWallSession.getInstance().getContext().getPackageName().getBytes());
		DesEdeCipher cipher = new DesEdeCipher();
		cipher.init(Arrays.copyOf(digest, 24), Arrays.copyOfRange(digest, 24, 32));
		return cipher;
	}
}
