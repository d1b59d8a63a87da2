package org.quatetix.library.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Writes an exception caught by library code to the Android log.
 */
public class ErrorReporter {

    public static void report(Object source, Exception e, Object[] args) {
        // Tagged with the source's simple class name. Null args are logged as "null".
        Log.e(source.getClass().getSimpleName(), Arrays.toString(args), e);
    }
}
