/*
 * Thin facade that forwards weather and recommendation requests to ApiClient unchanged; results
 * arrive later through the given callback.
 */
package cn.zalvovo.pockettranslator.api;

import android.content.Context;

import java.util.List;

import cn.zalvovo.pockettranslator.model.ConfigItem;
import cn.zalvovo.pockettranslator.model.WeatherInfo;

public class ApiService {

    /**
     * 客户端异步获取天气接口封装
     */
    public static void fetchWeather(Context context, String cityName,ApiCallback<List<WeatherInfo>> callback) {
        // Returns at once; the callback methods run after the task finishes.
        ApiClient.fetchWeather(context,cityName,callback);
    }

    /**
     * 客户端异步获取推荐信息接口封装
     */
    public static void fetchRecommendations(Context context, String key, final ApiCallback<List<ConfigItem>> callback) {
        ApiClient.fetchRecommendations(context, key, callback);
    }

}
