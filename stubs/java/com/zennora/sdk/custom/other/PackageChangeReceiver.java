// Stand-in for the missing part of the bundled CocoaWifi SDK: reports an installed package to the
// service and hands the credited points to the activation callback set on WifiSdkCore.
package com.zennora.sdk.custom.other;

import android.content.Context;
import android.content.Intent;

public class PackageChangeReceiver implements PackageEventListener {

    @Override
    public void handle(final Context context, final Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            try {
                CocoaWifiServiceImpl.onAppInstalled(intent.getData().getSchemeSpecificPart(), WifiSdkCore.getInstance().getCallback());
            } catch (final Exception e) {
                Logger.logException(this, e);
            }
        }
    }
}
