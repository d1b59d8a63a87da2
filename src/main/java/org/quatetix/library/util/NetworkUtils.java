/*
 * Reports the active network as Wi-Fi or mobile using ConnectivityManager, and returns UNKNOWN
 * when there is none.
 */
package org.quatetix.library.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils
{
    public final static int UNKNOWN = 0;
    public final static int WIFI = 1;
    public final static int MOBILE = 2;

    public static int getNetworkType(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null && cm.getActiveNetworkInfo() != null)
        {
            // Any active network that is not Wi-Fi, such as Ethernet, is reported as MOBILE.
            if (cm.getActiveNetworkInfo().getType()==ConnectivityManager.TYPE_WIFI)
                return NetworkUtils.WIFI;
            else
                return NetworkUtils.MOBILE;
        }

        return NetworkUtils.UNKNOWN;
    }
}
