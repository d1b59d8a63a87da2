/*
 * Decodes image bytes into a Bitmap, optionally shrunk to stay near a pixel budget or a minimum
 * side length. decodeBitmap first reads only the image bounds and asks roundSampleSize, which
 * wraps estimateSampleSize, for a sample factor. It then decodes again with that factor and
 * density scaling applied. In both passes the limits use -1 to mean "no limit".
 */
package com.selmetia.sdk.offerwalllibrary.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class BitmapDecoder {

	/**
	 * Rounds the estimate up to a power of two when it is at most 8, and otherwise up to a
	 * multiple of 8. For example 3 becomes 4, 6 becomes 8, 0 becomes 1 and 13 becomes 16.
	 */
	public static int roundSampleSize(Options options, int minSideLength, int maxNumOfPixels) {
		int candidate_size = estimateSampleSize(options, minSideLength, maxNumOfPixels);

		if(candidate_size <= 8) {
			int result;
			for(result = 1; result < candidate_size; result <<= 1) {
				;
			}

			return result;
		} else {
			return (candidate_size + 7) / 8 * 8;
		}
	}

	public static Bitmap decodeBitmap(byte[] imageData, boolean scaled, int minSideLength, int maxNumOfPixels) {

		Bitmap result = null;
		Options options = new Options();
		if (scaled) {

			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this pass allocates no pixels and only fills outWidth
			// and outHeight.
			BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
			options.inSampleSize = roundSampleSize(options, minSideLength, maxNumOfPixels);

			try {
				// set the hidden inNativeAlloc flag where the platform has it
				Field field = BitmapFactory.Options.class.getField("inNativeAlloc");
				field.setBoolean(options, true);
			} catch (Exception ex) {
			}
			// This is the pixel count after sampling. For a 4000x3000 image with inSampleSize 8 it
			// is 12,000,000 / 64 = 187,500.
			final double pixels = options.outWidth * options.outHeight / Math.pow(options.inSampleSize, 2);
			final double sqrtPixelCount = Math.sqrt(pixels);
			final double sqrtViewPixelCount = Math.sqrt(maxNumOfPixels);
			// inDensity and inTargetDensity are set to the square roots of the sampled pixel count
			// and of the budget, so the decoder scales each side by their ratio and the area moves
			// toward maxNumOfPixels. For example, with 187,500 pixels and a budget of 250,000 the
			// ratio is 500/433.
			if (options.inSampleSize > 1 || sqrtPixelCount > sqrtViewPixelCount) {
				options.inDensity = (int) sqrtPixelCount;
				options.inTargetDensity = (int) sqrtViewPixelCount;
				options.inScaled = true;
			}
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inJustDecodeBounds = false;
			InputStream ras = null;
			try {
				ras = new ByteArrayInputStream(imageData);
				result = BitmapFactory.decodeStream(ras, null, options);
			} catch (OutOfMemoryError oom) {
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (ras != null) {
						ras.close();
					}
				} catch (IOException io) {
				}
			}
		} else {
			options.inPurgeable = true;
			options.inInputShareable = true;
			result = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
		}
		return result;
	}

	/**
	 * xsample is the side factor that fits the pixel budget, and ysample is the largest factor
	 * that keeps both sides at least minSideLength. ysample replaces xsample only when a side
	 * limit is set and ysample is at least as large. For 4000x3000 with budget 750,000 and
	 * minSideLength 500: xsample = floor(sqrt(16)) = 4 and ysample = min(8, 6) = 6, so 6 is
	 * returned and roundSampleSize makes it 8.
	 */
	private static int estimateSampleSize(Options options, int minSideLength, int maxNumOfPixels) {

		final double image_width = options.outWidth;
		final double image_height = options.outHeight;


		int xsample = 1;
		if (maxNumOfPixels == -1) {
			xsample = 1;
		} else {
			xsample = (int) Math.floor(Math.sqrt(image_width * image_height / maxNumOfPixels));
		}

		int ysample = 128;
		if (minSideLength == -1) {
			ysample = 128;
		} else {
			ysample = Math.min((int) Math.floor(image_width / minSideLength), (int) Math.floor(image_height / minSideLength));
		}

		int sample_size = xsample;
		if (ysample >= xsample) {
			if (maxNumOfPixels == -1 && minSideLength == -1) {
				sample_size = 1;
			} else if (minSideLength != -1) {
				sample_size = ysample;
			}
		}

		return sample_size;

	}

}
