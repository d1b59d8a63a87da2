/*
 * Stands in for the navigation SDK's guidance configuration, which its host sets before it
 * creates the toolbar.
 */
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {

    public static int pRGLocateMode;
    public static boolean pRGNetRefreshEnable;
    public static boolean pRGRoadConditionEnable;
}
