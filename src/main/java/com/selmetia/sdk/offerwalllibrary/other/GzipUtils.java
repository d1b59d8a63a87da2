/*
 * Gzip-compresses and decompresses whole byte arrays in memory. Both methods return null for null
 * input, and stream errors propagate as IOException.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Utility class to (un)gzip a byte[].
 * 
 */
public final class GzipUtils {

	public static byte[] compress(byte[] data) throws IOException {
		byte[] result = null;
		if (null != data) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(bos);

			gzip.write(data);
			// finish writes the gzip trailer into bos before toByteArray runs. Without it the
			// copied bytes would be an incomplete gzip stream.
			gzip.finish();

			result = bos.toByteArray();
			bos.close();
			gzip.close();
		}

		return result;
	}

	public static byte[] decompress(byte[] data) throws IOException {
		byte[] result = null;
		if (null != data) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			GZIPInputStream gzip = new GZIPInputStream(bis);
			byte[] buf = new byte[256];
			int num = -1;
			// The loop ends when read returns -1 at the end of the stream. Malformed input throws
			// IOException, either from the GZIPInputStream constructor or from read.
			while ((num = gzip.read(buf)) >= 0) {
				bos.write(buf, 0, num);
			}

			result = bos.toByteArray();
			bos.close();
			gzip.close();
			bis.close();
		}

		return result;
	}

}
