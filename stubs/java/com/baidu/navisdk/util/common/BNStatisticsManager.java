/*
 * Stands in for the navigation SDK's statistics: writes each event to the Android log.
 */
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.util.Log;

public class BNStatisticsManager {

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("BNStatisticsManager", eventId + " " + label);
    }
}
