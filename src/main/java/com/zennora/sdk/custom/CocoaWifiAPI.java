/*
 * Offers the SDK's public entry points as static methods. Most hand their arguments unchanged to
 * one CocoaWifiService created when the class loads. The activation callback, platform id and user
 * id go to the WifiSdkCore singleton instead. Results come back later through the
 * CocoaWifiCallback passed in: a list of details for ad lookups and a point record for point
 * calls.
 */
package com.zennora.sdk.custom;

import android.content.Context;

import com.zennora.sdk.custom.other.WifiSdkCore;
import com.zennora.sdk.custom.other.CocoaWifiService;
import com.zennora.sdk.custom.other.CocoaWifiServiceImpl;

import java.util.List;

/**
 * Wifi SDK's API
 *
 */
public class CocoaWifiAPI {

    /**
     * Shared by every static method and built once in the static block, so it exists before any
     * call, including before init.
     */
    private static CocoaWifiService service;

    static {
        CocoaWifiAPI.service = new CocoaWifiServiceImpl();
    }

    public CocoaWifiAPI() {
        super();
    }

    /**
     * Unlike most calls here, this registers with WifiSdkCore and not with the service.
     */
    public static void addOnActivatedCallback(final CocoaWifiCallback<CocoaWifiPoint> wifiCallback) {
        WifiSdkCore.getInstance().setCallback(wifiCallback);
    }

    public static void init(final Context context) {
        CocoaWifiAPI.service.init(context);
    }

    public static void obtainAdDetails(final Context context, final int adType, final int position, final CocoaWifiCallback<List<CocoaWifiDetail>> wifiCallback) {
        CocoaWifiAPI.service.fetchAdList(context, adType, position, wifiCallback);
    }

    public static void obtainPoint(final Context context, final CocoaWifiCallback<CocoaWifiPoint> wifiCallback) {
        CocoaWifiAPI.service.fetchNearbyPoint(context, wifiCallback);
    }

    public static void onDestroy(final Context context) {
        CocoaWifiAPI.service.release(context);
    }

    public static void onResume(final Context context) {
        CocoaWifiAPI.service.refresh(context);
    }

    public static void reportClickEvent(final Context context, final CocoaWifiDetail wifiDetail) {
        CocoaWifiAPI.service.onAdClicked(context, wifiDetail);
    }

    public static void reportDisplayEvent(final Context context, final CocoaWifiDetail wifiDetail) {
        CocoaWifiAPI.service.onAdDisplayed(context, wifiDetail);
    }

    public static void setPlatformId(final String platformId) {
        WifiSdkCore.getInstance().setPlatformId(platformId);
    }

    /**
     * The user id is stored through the core's setClientTag.
     */
    public static void setUserId(final String userId) {
        WifiSdkCore.getInstance().setClientTag(userId);
    }

    public static void usePoint(final Context context, final int point, final String orderId, final CocoaWifiCallback<CocoaWifiPoint> wifiCallback) {
        CocoaWifiAPI.service.fetchWifiPoint(context, point, orderId, wifiCallback);
    }
}
