/*
 * Receives the result of an update check: a newer version, or none.
 */
package cn.zalvovo.pockettranslator.util;

import cn.zalvovo.pockettranslator.api.AppVersionInfo;

public interface UpdateListener {
    void onUpdate(AppVersionInfo versionInfo);
    void onLatest();
}
