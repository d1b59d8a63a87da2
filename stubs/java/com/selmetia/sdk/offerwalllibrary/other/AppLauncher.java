// Offer-wall SDK helper (missing from the tree): reads the app's meta-data and the device's
// fingerprint. (Its network type is org.quatetix.library.util.NetworkUtils.getNetworkType.)
package com.selmetia.sdk.offerwalllibrary.other;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.selmetia.sdk.offerwalllibrary.entity.DeviceInfo;

public final class AppLauncher {

	public static String readMetaValue(Context context, String packageName, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			return info.metaData == null ? null : String.valueOf(info.metaData.get(name));
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.logError("AppLauncher", e, "readMetaValue");
			return null;
		}
	}

	public static DeviceInfo collectDeviceInfo(Context context) {
		DeviceInfo info = new DeviceInfo();
		info.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		info.manufacturer = Build.MANUFACTURER;
		info.model = Build.MODEL;
		info.osVersion = Build.VERSION.RELEASE;
		return info;
	}
}
