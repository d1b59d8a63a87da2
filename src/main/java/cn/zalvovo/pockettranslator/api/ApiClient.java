/*
 * Builds an ApiRequest for each kind of call and hands it to a new ApiTask, together with the
 * caller's callback and the target URL, so the work runs asynchronously. The fetch methods differ
 * only in action code, extra request fields and which base URL they post to. The weather call
 * leaves action at its default of 0.
 */
package cn.zalvovo.pockettranslator.api;

import android.content.Context;
import android.util.Log;

import java.util.List;

import cn.zalvovo.pockettranslator.model.ConfigItem;
import cn.zalvovo.pockettranslator.model.WeatherInfo;

public class ApiClient {

    static final String URL_API_BASE = "http://portal.example/?s=/Home/Index/Api/";

    static final String URL_API_WEATHER_BASE = "http://service.example/index.php?m=Home&c=Getweather&a=weather";

    public static final int TERMINAL_TYPE_ANDROID = 1;

    public static final int APP_VERSION = 1;

    public static final int ACTION_FETCH_APP_INFO = 1002;

    public static final int ACTION_FETCH_RECOMMENDATION = 1005;

    /**
     * Wraps request, callback and context into one holder. The task fills that holder in the
     * background and reads it back on the main thread. Each call creates a new ApiTask because an
     * AsyncTask instance can be executed only once.
     */
    public static <T> void execute(Context context, ApiRequest request, ApiCallback<T> callback,String url) {

        RequestHolder<T> holder = new RequestHolder<T>(context, request, callback);


        new ApiTask(url).execute(holder);
    }

    public static void fetchAppVersion(Context context, ApiCallback<AppVersionInfo> callback) {
        ApiRequest request = new ApiRequest(ACTION_FETCH_APP_INFO);
        execute(context, request, callback,URL_API_BASE);
    }

    /**
     * Posts to the weather endpoint rather than the general API URL. Besides the device fields the
     * task adds, it carries only the city name.
     */
    public static void fetchWeather(Context context,String cityName ,ApiCallback<List<WeatherInfo>> callback) {
        ApiRequest request = new ApiRequest();
        request.cityName = cityName;
        execute(context, request, callback,URL_API_WEATHER_BASE);
    }

    /**
     * Sends the recommendation action with the caller's key, to the same base URL as the app-info
     * call.
     */
    public static void fetchRecommendations(Context context, String key, ApiCallback<List<ConfigItem>> callback) {
        ApiRequest request = new ApiRequest(ACTION_FETCH_RECOMMENDATION);
        request.key = key;
        Log.v("recommendSwitch","recommendSwitch");
        execute(context,request,callback,URL_API_BASE);
    }

}
