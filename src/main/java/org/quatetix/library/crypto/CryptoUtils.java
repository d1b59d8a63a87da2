package org.quatetix.library.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A symmetric cipher (AES/CBC) on the key and iv it is given.
 */
public class CryptoUtils {

    public static byte[] crypt(byte[] data, byte[] key, byte[] iv, boolean decrypt) throws Exception {
        // PKCS5 padding rounds the output up to the next 16-byte block, so 16 bytes encrypt to 32.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes and the iv 16 bytes, or init throws.
        cipher.init(decrypt ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
