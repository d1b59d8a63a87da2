// Stand-in for the missing part of the bundled CocoaWifi SDK: writes the SDK's messages to the
// Android log.
package com.zennora.sdk.custom.other;

import android.util.Log;

public class Logger {

    public static void logMessage(final Object source, final String message) {
        Log.w(source.getClass().getSimpleName(), String.valueOf(message));
    }

    public static void logException(final Object source, final Exception e) {
        Log.w(source.getClass().getSimpleName(), e);
    }
}
