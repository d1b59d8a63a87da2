/*
 * Stands in for the navigation engine's guidance state machine: holds the state name it is given
 * ("Car3D", "North2D", "BrowseMap", ...).
 */
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {

    private static final RouteGuideFSM instance = new RouteGuideFSM();

    public String currentState;

    public static RouteGuideFSM getInstance() {
        return instance;
    }

    public String getCurrentState() {
        return currentState;
    }
}
