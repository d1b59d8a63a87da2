/*
 * Stands in for the navigation engine's route guider: holds the guidance speed and the paused
 * state it is given.
 */
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {

    private static final BNRouteGuider instance = new BNRouteGuider();

    public int guidanceSpeed;
    public boolean paused;

    public static BNRouteGuider getInstance() {
        return instance;
    }

    public void setGuidanceSpeed(int speed) {
        guidanceSpeed = speed;
    }

    public void pauseRouteGuide() {
        paused = true;
    }

    public void resumeRouteGuide() {
        paused = false;
    }
}
