/*
 * Host callbacks: one after a new city is chosen, one when loading ends.
 */
package cn.zalvovo.pockettranslator.fragment;

public abstract interface WeatherViewListener {
	public  abstract void onLocationChanged();
	
	public  abstract void onLoadFinished();
}
