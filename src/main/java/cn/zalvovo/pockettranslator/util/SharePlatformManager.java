/*
 * Lists the installed apps that can receive shared plain text, through one eagerly created
 * instance. queryShareIntents asks the PackageManager for activities handling ACTION_SEND with
 * type text/plain. getShareTargets keeps only those whose package name contains one of three fixed
 * substrings and turns each into an AppInfo.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import cn.zalvovo.pockettranslator.model.AppInfo;

public class SharePlatformManager {
	private static SharePlatformManager instance = new SharePlatformManager();
	
	public static SharePlatformManager getInstance() {
		return instance;
	}
	
	/**
	 * Search the applications which support sharing content
	 * @return List of applications
	 */
	private List<ResolveInfo> queryShareIntents(Context ctx) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);

        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        shareIntent.setType("text/plain");

        PackageManager pm = ctx.getPackageManager();

		return pm.queryIntentActivities(shareIntent, 0);
	}
	
	/**
	 * Generate share targets list
	 * @return List of share targets
	 */
	public List<AppInfo> getShareTargets(Context ctx) {
		List<AppInfo> shareTargets = new ArrayList<AppInfo>();

        PackageManager pm = ctx.getPackageManager();

        List<ResolveInfo> shareIntents = queryShareIntents(ctx);

		if(shareIntents != null) {
			for (ResolveInfo info : shareIntents) {
				// Each kept entry stores the package name as name, the activity class name as
				// summary, the visible label as url, and the icon.
				if (info.activityInfo.packageName.contains("com.android") ||
                        info.activityInfo.packageName.contains("com.tencent.mm") ||
                        info.activityInfo.packageName.contains("tencent.mobileqq")) {
                    AppInfo appInfo = new AppInfo();

                    appInfo.setName(info.activityInfo.packageName);
                    appInfo.setSummary(info.activityInfo.name);

                    appInfo.setUrl(info.loadLabel(pm).toString());

                    appInfo.setIcon(info.loadIcon(pm));

                    shareTargets.add(appInfo);
                }
			}
			
			return shareTargets;
		}

		// Reached only when the query returns null; when nothing matches, an empty list is
		// returned instead.
		return null;
	}
}
