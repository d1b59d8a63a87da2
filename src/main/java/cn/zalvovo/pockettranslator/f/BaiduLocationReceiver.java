/*
 * Turns each location fix from the Baidu SDK into a LocationInfo and hands it to the callback last
 * stored by the owning LocationRequester's start method.
 */
package cn.zalvovo.pockettranslator.f;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class BaiduLocationReceiver implements BDLocationListener{
	
	final LocationRequester owner;
	
	public BaiduLocationReceiver(LocationRequester requester){
		owner = requester;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is dropped without calling back.
		if(location != null){
			LocationInfo locationInfo = new LocationInfo(
					location.getLongitude(),
					location.getLatitude(),
					location.getDirection(),
					location.getAddrStr(),
					location.getProvince(),
					location.getCity(),
					location.getDistrict());
			owner.callback.onLocationReceived(locationInfo);
		}
	}

}
