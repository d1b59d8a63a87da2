/*
 * Stands in for the navigation engine's geo point: holds longitude and latitude in the engine's
 * units (degrees times 100000, as RouteGuideToolbar divides them).
 */
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {

    private final int longitudeE6;
    private final int latitudeE6;

    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.longitudeE6 = longitudeE6;
        this.latitudeE6 = latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }
}
