/*
 * Handles a message whose obj is a forecast JSON string. It parses the string into WeatherDetail
 * entries in the controller's forecastList, then fills the controller's text views, icons and
 * forecast grid from the first entry. Empty or unparsable input ends the load, hides the weather
 * views and shows a retry toast. All state lives in WeatherClockController, and this handler reads
 * and writes its fields directly.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.zalvovo.pockettranslator.adapter.WeatherAdapter;
import cn.zalvovo.pockettranslator.dao.CityDatabase;
import cn.zalvovo.pockettranslator.model.WeatherDetail;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

// 解析天气预报 JSON
class ForecastHandler extends Handler {
    final WeatherClockController weatherFragment;

	/**
	 * The implicit no-argument Handler constructor binds this handler to the creating thread's
	 * Looper, so messages are handled on that thread.
	 */
	ForecastHandler(WeatherClockController weatherFragment) {
        this.weatherFragment = weatherFragment;
    }
	
	@Override
	@SuppressLint("HandlerLeak")
	public void handleMessage(Message msg) {
		String json = (String) msg.obj;
		// Cleared first so that every path, including failure, leaves no entries from an earlier
		// response.
		weatherFragment.forecastList.clear();
		JSONObject jsonObj;
		JSONObject weatherObj;
		JSONObject infoObj;
		JSONArray infoArray;
		if (BrowserUtil.isNotEmpty(json)) {
			Log.v("Handler处理String：", json);
			try {
				jsonObj = new JSONObject(json);
				weatherObj = new JSONObject(jsonObj.get("c").toString());
				infoObj = new JSONObject(jsonObj.get("f").toString());
				infoArray = new JSONArray(infoObj.get("f1").toString());
				for (int i = 0; i < infoArray.length(); i++) {
					WeatherDetail details = new WeatherDetail();
					// Every entry gets the same temperature value, taken from the c object rather
					// than from the day entry.
					details.temperature = weatherObj.getString("c3");
					JSONObject info = (JSONObject) infoArray.get(i);
					details.date = info.get("fa").toString();
					details.week = info.get("fb").toString();
					details.weather = info.get("fc").toString();
					details.wind = info.get("fd").toString();
					// Day of month plus the entry's position, with no wrap at month end: on the
					// 30th, entry 2 gets 32.
					details.humidity = weatherFragment.calendar.get(Calendar.DATE) + i;
					weatherFragment.forecastList.add(details);
				}

				// An empty day list skips all UI updates and does not call onLoadFinished.
				if (weatherFragment.forecastList.size() > 0) {
					weatherFragment.leftWeatherText.setText(weatherFragment.forecastList.get(0).temperature);
					weatherFragment.popupCity.setText(weatherFragment.forecastList.get(0).temperature);
					// A non-empty weather field decides which stored fields supply the shown
					// temperatures and the weather id: weather and date here, wind and week in the
					// else branch.
					if (!"".equals(weatherFragment.forecastList.get(0).weather)) {
						weatherFragment.popupTemperature.setText(weatherFragment.forecastList.get(0).weather + "°");
						String weatherInfo = CityDatabase.getInstance().getWeatherByWeatherId(weatherFragment.forecastList.get(0).date).toString();
						weatherFragment.chinaWeatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weatherInfo));
						weatherFragment.popupTitle.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weatherInfo));
						weatherFragment.popupTemperature.setText(weatherFragment.forecastList.get(0).weather + "°");
						weatherFragment.leftTemperature.setText(weatherFragment.forecastList.get(0).weather + "°"+"/"+weatherFragment.forecastList.get(0).wind+"°");						
					}else{
						String weatherInfo = CityDatabase.getInstance().getWeatherByWeatherId(weatherFragment.forecastList.get(0).week).toString();
						weatherFragment.chinaWeatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weatherInfo));
						weatherFragment.popupTitle.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weatherInfo));
						weatherFragment.popupTemperature.setText(weatherFragment.forecastList.get(0).wind + "°");
						weatherFragment.leftTemperature.setText(weatherFragment.forecastList.get(0).wind + "°");
					}

					weatherFragment.forecastGrid.setAdapter(new WeatherAdapter(weatherFragment.forecastList, "中国",null));
					// onLoadFinished runs only when loading is already true, so the first
					// successful parse skips it and later ones call it; the flag is then set to
					// true either way.
					if (weatherFragment.loading) {
						weatherFragment.weatherHost.onLoadFinished();
					}
					weatherFragment.loading = true;
					weatherFragment.showWeatherViews();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply that is not a forecast ends the load as an empty one does.
				weatherFragment.weatherHost.onLoadFinished();
				weatherFragment.hideWeatherViews();
				Toast.makeText(weatherFragment.rootView.getContext(), "网络不稳定，请重新刷新", Toast.LENGTH_SHORT).show();
			}
		}else{
			// Null or empty response: hide the loading page and the weather views, and ask the user to
			// refresh.
			weatherFragment.weatherHost.onLoadFinished();
			weatherFragment.hideWeatherViews();
			Toast.makeText(weatherFragment.rootView.getContext(), "网络不稳定，请重新刷新", Toast.LENGTH_SHORT).show();
		}
		super.handleMessage(msg);
	}


}
