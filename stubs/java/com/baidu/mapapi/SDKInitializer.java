/*
 * Stand-in for the Baidu map SDK's initializer (a device and cloud service that cannot be had
 * here). It only keeps the application context it is given.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	static Context context;

	public static void initialize(Context context) {
		SDKInitializer.context = context.getApplicationContext();
	}
}
