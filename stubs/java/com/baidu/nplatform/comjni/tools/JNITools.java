/*
 * Stands in for the navigation engine's native tools: LL2MC converts longitude and latitude in
 * degrees to spherical Mercator metres ("MCx", "MCy").
 */
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {

    private static final double EARTH_RADIUS = 6378137.0;

    public static Bundle LL2MC(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        bundle.putInt("MCx", (int) (EARTH_RADIUS * Math.toRadians(longitude)));
        bundle.putInt("MCy", (int) (EARTH_RADIUS
                * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2))));
        return bundle;
    }
}
