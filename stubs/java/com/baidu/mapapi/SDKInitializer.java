/*
 * Stand-in for the Baidu map SDK's initializer (a device and cloud service that cannot be had
 * here). There is nothing to set up, so it does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
