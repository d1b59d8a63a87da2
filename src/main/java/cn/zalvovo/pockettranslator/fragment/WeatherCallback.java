/*
 * Receives a list-based weather result for WeatherClockController and shows it. The first entry
 * fills the right temperature and icon, and the whole list goes to weatherUpdater. Failure and
 * empty results end the load, hide the weather views and show a retry toast.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.zalvovo.pockettranslator.dao.CityDatabase;
import cn.zalvovo.pockettranslator.model.WeatherInfo;
import cn.zalvovo.pockettranslator.api.ApiCallback;
import cn.zalvovo.pockettranslator.api.ResultCode;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

import java.util.List;

//日本天气返回结果监听
class WeatherCallback extends ApiCallback<List<WeatherInfo>> {
    final WeatherClockController fragment;

    WeatherCallback(WeatherClockController weatherFragment) {
        fragment = weatherFragment;
    }

    /**
     * On failure: hide loading and the weather views, and ask the user to refresh.
     */
    @Override
    public void onFailure(Context context, ResultCode resultCode) {
        Log.v("日本天气onFinished", "onError");
        fragment.weatherHost.onLoadFinished();
        fragment.hideWeatherViews();
        Toast.makeText(fragment.rootView.getContext(), "网络不稳定，请重新刷新", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Context context, List<WeatherInfo> forecasts) {
        Log.v("日本天气onSucceed", forecasts.toString());
        if (forecasts.size() > 0) {
            // A high temperature of "0" counts as absent. High "0" with low "8" shows "8°" with
            // the night icon, while high "15" with low "8" shows "15°/8°" with the day icon.
            if (!forecasts.get(0).highTemperature.equals("0")) {
                fragment.rightTemperature.setText(forecasts.get(0).highTemperature + "°/"
                        + forecasts.get(0).lowTemperature + "°");
                String weather = CityDatabase.getInstance().getWeatherByWeatherId(forecasts.get(0).dayInfoStatus)
                        .toString();
                fragment.japanWeatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weather));
            } else {
                fragment.rightTemperature.setText(forecasts.get(0).lowTemperature + "°");
                String weather = CityDatabase.getInstance().getWeatherByWeatherId(forecasts.get(0).nightInfoStatus)
                        .toString();
                fragment.japanWeatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weather));
            }
            // The full list is passed on before the load is marked finished and the views are
            // shown.
            fragment.weatherUpdater.updateForecast(forecasts);
            fragment.weatherHost.onLoadFinished();
            fragment.showWeatherViews();
            // The weather views are hidden when the other forecast list is still empty, even though this
            // result was shown.
            if (fragment.forecastList.size() == 0) {
                fragment.hideWeatherViews();
            }

        }else{
        // An empty list is handled the same way as a failure.
        fragment.weatherHost.onLoadFinished();
        fragment.hideWeatherViews();
        Toast.makeText(fragment.rootView.getContext(), "网络不稳定，请重新刷新", Toast.LENGTH_SHORT).show();
    }
    }

    @Override
    public void onFinish(Context context, ResultCode resultCode) {
        Log.v("日本天气onFinished", "onFinished");
        fragment.weatherHost.onLoadFinished();
    }
}
