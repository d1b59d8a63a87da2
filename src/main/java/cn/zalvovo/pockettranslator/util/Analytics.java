package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's analytics wrapper. Its back end is unknown, so each event (the name from its string
 * resource, with its label and map) is written to the Android log under the tag "Analytics".
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(Context context, int eventId) {
        // An id that is not a string resource throws Resources.NotFoundException.
        logEvent(context, context.getString(eventId), null, null);
    }

    public static void logEvent(Context context, String eventId, String label, Map<String, Object> map) {
        // A null label or map is left out. For example, ("open", "home", null) logs "open home".
        Log.i(TAG, eventId + (label == null ? "" : " " + label) + (map == null ? "" : " " + map));
    }

    /**
     * Same as logEvent(Context, int). trackEvent below is the same too.
     */
    public static void onEvent(Context context, int eventId) {
        logEvent(context, eventId);
    }

    public static void trackEvent(Context context, int eventId) {
        logEvent(context, eventId);
    }

    /**
     * The start and resume hook: logs the screen (or application) that reports.
     */
    public static void report(Context context) {
        Log.i(TAG, "report " + context.getClass().getSimpleName());
    }
}
