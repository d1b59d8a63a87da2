// Offer-wall SDK entity (missing from the tree): an offer's app to download, shaped like the
// CocoaWifi SDK's CocoaWifiDetail.
package com.selmetia.sdk.offerwalllibrary.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import org.quatetix.library.json.Property;

public class AdTask {

	@Property(name = "appName")
	public String appName;
	@Property(name = "appVersion")
	public String appVersion;
	@Property(name = "appDownloadUrl")
	public String appDownloadUrl;
	public String filePath;
	public Bitmap iconBitmap;

	/** Like CocoaWifiDetail.getFileName: "My App" and "1.0" give "MyApp_1.0.apk". */
	public String getApkFileName() {
		String tag = TextUtils.isEmpty(appName) ? String.valueOf(appDownloadUrl.hashCode())
				: appName + "_" + appVersion;
		return tag.replace(" ", "") + ".apk";
	}
}
