package cn.zalvovo.pockettranslator.f;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationRequester{
	
	LocationCallback	callback;

	private LocationClient locationClient;
	/**
	 * The listener keeps a reference back to this requester so it can reach the callback set in
	 * start().
	 */
	private BaiduLocationReceiver locationListener = new BaiduLocationReceiver(this);
	
	LocationClientOption locationOption = new LocationClientOption();
	
	/**
	 * 
	 * @param context 应用上下文
	 * @param callback 定位结果处理结果
	 * @param frequent 是否使用高频率定位
	 */
	public void start(Context context, LocationCallback callback, boolean frequent){
		this.callback = callback;
		
		// A client of an earlier request is stopped, so only the new one keeps locating.
		if (this.locationClient != null) {
			this.locationClient.stop();
		}
		this.locationClient = new LocationClient(context);
		
		locationOption.setOpenGps(true);//打开gps
		locationOption.setCoorType("bd09ll");//设置坐标类型
		locationOption.setIsNeedAddress(true); //返回的定位结果是否包含地址信息
		locationOption.setNeedDeviceDirect(true); //返回的定位结果是否包含手机机头 的方向
		
		if (frequent){
			// Repeat a fix every 1000 ms; without it the client locates on request only.
			locationOption.setScanSpan(1000);
		} else {
			// The option is shared, so an earlier frequent request's span is taken back.
			locationOption.setScanSpan(0);
		}
		
		// Options and listener are set before requesting and starting, so the first result already
		// uses these settings.
		locationClient.setLocOption(locationOption);
		locationClient.registerLocationListener(locationListener);
		locationClient.requestLocation();
		locationClient.start();
	}
}
