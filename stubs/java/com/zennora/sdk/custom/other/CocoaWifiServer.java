// Plain stand-in for the CocoaWifi ad and points server, answered in-process: ads come from
// stubs/cocoawifi-data/ads.json (an ad's "points" is what the install of its package credits), each
// user's points start at 0, and display/click reports are kept in reports.
package com.zennora.sdk.custom.other;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class CocoaWifiServer {

    static final String ADS_FILE = "stubs/cocoawifi-data/ads.json";

    /** "display:<task_id>:<user>" or "click:<task_id>:<user>", in arrival order. */
    public static final List<String> reports = new CopyOnWriteArrayList<String>();

    /** user -> {total, used} */
    private static final Map<String, int[]> accounts = new HashMap<String, int[]>();

    private static JSONArray allAds() throws IOException, JSONException {
        final Scanner scanner = new Scanner(new File(ADS_FILE), "UTF-8");

        try {
            return new JSONArray(scanner.useDelimiter("\\A").next());
        } finally {
            scanner.close();
        }
    }

    static JSONArray ads(final int adType) throws IOException, JSONException {
        final JSONArray all = allAds();
        final JSONArray ads = new JSONArray();

        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optInt("ad_type") == adType) {
                ads.put(all.getJSONObject(i));
            }
        }

        return ads;
    }

    static synchronized JSONObject account(final String user) throws JSONException {
        int[] account = accounts.get(user);

        if (account == null) {
            account = new int[2];
            accounts.put(user, account);
        }

        return new JSONObject().put("total", account[0]).put("used", account[1]).put("balance", account[0] - account[1]);
    }

    static synchronized JSONObject spend(final String user, final int point, final String orderId) throws JSONException {
        if (point > account(user).getInt("balance")) {
            return new JSONObject().put("code", 2).put("msg", "not enough points");
        }

        accounts.get(user)[1] += point;

        return account(user).put("amount", point).put("remark", orderId);
    }

    /** Credits the points of the ad whose package was installed; null when no ad has it. */
    static synchronized JSONObject install(final String user, final String packageName) throws IOException, JSONException {
        final JSONArray ads = allAds();

        for (int i = 0; i < ads.length(); i++) {
            final JSONObject ad = ads.getJSONObject(i);

            if (packageName.equals(ad.optString("app_package_name"))) {
                account(user);
                accounts.get(user)[0] += ad.getInt("points");

                return account(user).put("amount", ad.getInt("points")).put("remark", ad.getString("app_name"));
            }
        }

        return null;
    }

    static void report(final String event, final String taskId, final String user) {
        reports.add(event + ":" + taskId + ":" + user);
    }
}
