// Offer-wall SDK helper (missing from the tree): the package names of the installed apps.
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppManager {

	private static InstalledAppManager instance;

	public static InstalledAppManager getInstance() {
		if (instance == null) {
			instance = new InstalledAppManager();
		}
		return instance;
	}

	public List<String> getInstalledApps(Context context) {
		List<String> apps = new ArrayList<String>();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			apps.add(info.packageName);
		}
		return apps;
	}
}
