// Stand-in for the missing part of the bundled CocoaWifi SDK: the service CocoaWifiAPI calls.
package com.zennora.sdk.custom.other;

import android.content.Context;

import com.zennora.sdk.custom.CocoaWifiCallback;
import com.zennora.sdk.custom.CocoaWifiDetail;
import com.zennora.sdk.custom.CocoaWifiPoint;

import java.util.List;

public interface CocoaWifiService {

    void init(Context context);

    void fetchAdList(Context context, int adType, int position, CocoaWifiCallback<List<CocoaWifiDetail>> callback);

    void fetchNearbyPoint(Context context, CocoaWifiCallback<CocoaWifiPoint> callback);

    void fetchWifiPoint(Context context, int point, String orderId, CocoaWifiCallback<CocoaWifiPoint> callback);

    void onAdClicked(Context context, CocoaWifiDetail detail);

    void onAdDisplayed(Context context, CocoaWifiDetail detail);

    void refresh(Context context);

    void release(Context context);
}
