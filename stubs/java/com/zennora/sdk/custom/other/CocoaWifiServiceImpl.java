// Stand-in for the missing part of the bundled CocoaWifi SDK: the service client. It asks the
// in-process stand-in server (CocoaWifiServer) for the user set as the core's client tag and maps
// its JSON replies to CocoaWifiDetail / CocoaWifiPoint; callbacks run on the calling thread.
package com.zennora.sdk.custom.other;

import android.content.Context;

import com.zennora.sdk.custom.CocoaWifiCallback;
import com.zennora.sdk.custom.CocoaWifiDetail;
import com.zennora.sdk.custom.CocoaWifiPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CocoaWifiServiceImpl implements CocoaWifiService {

    private static String user() {
        return WifiSdkCore.getInstance().getClientTag();
    }

    @Override
    public void init(final Context context) {
        // The stand-in server needs no session.
    }

    @Override
    public void refresh(final Context context) {
        // The stand-in server needs no session.
    }

    @Override
    public void release(final Context context) {
        // The stand-in server needs no session.
    }

    @Override
    public void fetchAdList(final Context context, final int adType, final int position, final CocoaWifiCallback<List<CocoaWifiDetail>> callback) {
        final List<CocoaWifiDetail> details = new ArrayList<CocoaWifiDetail>();

        try {
            final JSONArray ads = CocoaWifiServer.ads(adType);

            for (int i = 0; i < ads.length(); i++) {
                final CocoaWifiDetail detail = new CocoaWifiDetail();
                detail.fromJson(ads.getJSONObject(i));
                details.add(detail);
            }
        } catch (final Exception e) {
            callback.onError(-1, e.getMessage());
            return;
        }

        callback.onSucceed(details);
    }

    @Override
    public void fetchNearbyPoint(final Context context, final CocoaWifiCallback<CocoaWifiPoint> callback) {
        try {
            deliver(CocoaWifiServer.account(user()), callback);
        } catch (final Exception e) {
            callback.onError(-1, e.getMessage());
        }
    }

    @Override
    public void fetchWifiPoint(final Context context, final int point, final String orderId, final CocoaWifiCallback<CocoaWifiPoint> callback) {
        try {
            deliver(CocoaWifiServer.spend(user(), point, orderId), callback);
        } catch (final Exception e) {
            callback.onError(-1, e.getMessage());
        }
    }

    @Override
    public void onAdClicked(final Context context, final CocoaWifiDetail detail) {
        CocoaWifiServer.report("click", detail.taskId, user());
    }

    @Override
    public void onAdDisplayed(final Context context, final CocoaWifiDetail detail) {
        CocoaWifiServer.report("display", detail.taskId, user());
    }

    /**
     * Reports an installed package; when it is an ad's app, the callback gets the credited points.
     */
    static void onAppInstalled(final String packageName, final CocoaWifiCallback<CocoaWifiPoint> callback) throws Exception {
        final JSONObject reply = CocoaWifiServer.install(user(), packageName);

        if (reply != null && callback != null) {
            deliver(reply, callback);
        }
    }

    /** A reply with "code" is an error; any other is the account. */
    private static void deliver(final JSONObject reply, final CocoaWifiCallback<CocoaWifiPoint> callback) throws IllegalAccessException {
        if (reply.has("code")) {
            callback.onError(reply.optInt("code"), reply.optString("msg"));
            return;
        }

        final CocoaWifiPoint point = new CocoaWifiPoint();
        point.fromJson(reply);
        callback.onSucceed(point);
    }
}
