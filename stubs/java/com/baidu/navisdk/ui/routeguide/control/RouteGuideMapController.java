/*
 * Stands in for the navigation engine's map controller: holds the map status, its animation time
 * and the traffic settings it is given.
 */
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class RouteGuideMapController {

    private static final RouteGuideMapController instance = new RouteGuideMapController();

    public MapStatus mapStatus;
    public int animationTime;
    public boolean trafficUpdateEnabled;
    public boolean trafficMapShown;

    public static RouteGuideMapController getInstance() {
        return instance;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatus status, int time) {
        mapStatus = status;
        animationTime = time;
    }

    public void setTrafficUpdateEnabled(boolean enabled) {
        trafficUpdateEnabled = enabled;
    }

    public void showTrafficMap(boolean show) {
        trafficMapShown = show;
    }
}
