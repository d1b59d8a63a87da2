/*
 * Loads an image file from the app's assets and wraps it in a BitmapDrawable tied to the context's
 * resources.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDrawables {

	public static Drawable loadAssetDrawable(Context context, String fileName) {
		// Stays null when opening or reading the asset throws an IOException, so callers must
		// handle a null result.
		Drawable d = null;
		try {
			InputStream ras = context.getAssets().open(fileName);
			BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(ras));
			ras.close();
			d = drawable;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return d;
	}
}
