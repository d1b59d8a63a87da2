/*
 * Two native string methods taking a PackageManager; class initialization loads their native
 * library first.
 */
package jni;

import android.content.pm.PackageManager;

public class JniUtil {

	static {
		System.loadLibrary("sign");
	}

	public static native String getKey(PackageManager pm);

	public static native String getIV(PackageManager pm);
}
