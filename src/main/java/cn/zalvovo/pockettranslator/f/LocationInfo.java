/*
 * Holds one location fix exactly as passed to the constructor, with a getter only for the city.
 */
package cn.zalvovo.pockettranslator.f;

import android.text.TextUtils;

public class LocationInfo {

	private double longitude;//经度
	private double latitude;//纬度
	private float direction;//地理方向
	private String address;//所在地址
	private String province;//省份
	private String city;//城市
	private String district;
	
	public LocationInfo(double longitude, 
					double latitude,
					float direction,
					String address,
					String province,
					String city,
					String district){
		this.longitude = longitude;
		this.latitude = latitude;
		this.direction = direction;
		this.address = address;
		this.province = province;
		this.city = city;
		this.district = district;
	}
	
	public String getCity(){
		// A null or an empty city both come back as an empty string, so callers never get null
		// here.
		return TextUtils.isEmpty(city)? "" : city;
	}
}
