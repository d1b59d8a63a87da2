/*
 * Process-wide entry point for location requests: init must run first to create the requester, and
 * every request is then forwarded to it.
 */
package cn.zalvovo.pockettranslator.f;

import android.content.Context;

public class LocationController {
	
	private static LocationController INSTANCE = new LocationController();
	
	private LocationRequester requester ;
	
	public static LocationController getInstance(){
		return INSTANCE;
	}
	
	public void requestLocation(Context context, LocationCallback callback, boolean frequent){
		// Calls made before init fail here with an explicit message.
		if (requester == null) {
			throw new NullPointerException("please call method LocationController.getInstance().init() first");
		}
		requester.start(context, callback, frequent);
	}
	
	public void init(){
		requester = new LocationRequester();
	}
}
