/*
 * Stands in for the navigation engine's location holder: holds the current location it is given.
 */
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class LocationHolder {

    private static final LocationHolder instance = new LocationHolder();

    public GeoPoint currentLocation;

    public static LocationHolder getInstance() {
        return instance;
    }

    public GeoPoint getCurrentLocation() {
        return currentLocation;
    }
}
