/*
 * Stands in for the navigation engine's map status: the camera fields the toolbar sets.
 */
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {

    public int _Rotation;
    public int _Overlooking;
    public int _Xoffset;
    public int _Yoffset;
    public int _CenterPtX;
    public int _CenterPtY;
}
