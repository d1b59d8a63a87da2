// Stand-in for the missing part of the bundled CocoaWifi SDK: holds the SDK's state (user id as
// client tag, platform id, activation callback).
package com.zennora.sdk.custom.other;

import com.zennora.sdk.custom.CocoaWifiCallback;
import com.zennora.sdk.custom.CocoaWifiPoint;

public class WifiSdkCore {

    private static final WifiSdkCore instance = new WifiSdkCore();

    private CocoaWifiCallback<CocoaWifiPoint> callback;
    private String platformId;
    private String clientTag;

    public static WifiSdkCore getInstance() {
        return instance;
    }

    public CocoaWifiCallback<CocoaWifiPoint> getCallback() {
        return callback;
    }

    public void setCallback(final CocoaWifiCallback<CocoaWifiPoint> callback) {
        this.callback = callback;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(final String platformId) {
        this.platformId = platformId;
    }

    public String getClientTag() {
        return clientTag;
    }

    public void setClientTag(final String clientTag) {
        this.clientTag = clientTag;
    }
}
