/*
 * Stands in for the navigation engine's route refresh: holds the refresh interval it is given.
 */
package com.baidu.navisdk.ui.routeguide.control;

public class RouteRefreshController {

    private static final RouteRefreshController instance = new RouteRefreshController();

    public int refreshInterval;

    public static RouteRefreshController getInstance() {
        return instance;
    }

    public void startRefresh(int interval) {
        refreshInterval = interval;
    }
}
