/*
 * Starts an update check by reading the installed version through BrowserUtil and asking ApiClient
 * for the latest one, with UpdateCallback handling the reply.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;

import cn.zalvovo.pockettranslator.api.ApiClient;
import cn.zalvovo.pockettranslator.api.AppVersionInfo;

/**
 * 版本更新监测工具
 * #see:AppVersionInfo
 */

public class UpdateChecker {
    public static void checkUpdate(Context context, UpdateListener callback)
    {
        AppVersionInfo versionInfo = BrowserUtil.getLocalVersionInfo(context);
        ApiClient.fetchAppVersion(context, new UpdateCallback(versionInfo, callback));
    }
}
