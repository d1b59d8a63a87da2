/*
 * Holds helpers that do not depend on each other, plus two shared static values and one lazily
 * built cache. They cover screen width, sharing and opening links through intents, the HMAC
 * request key, local version lookup and comparison, the weather-name to icon map, and a one-turn
 * refresh spin, so they can be called in any order.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.api.AppVersionInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers for the screen, sharing, links, versions and weather icons.
 */
public class BrowserUtil {
    /**
     * The located city without its 市/县 suffix (CityNameCallback); null until a fix arrives.
     */
    public static String cityName;
    /**
     * The installed versionName, set from the package info before the ad switch compares it.
     */
    public static String versionName;

    /**
     * Built on the first getWeatherIcons call and reused after that.
     */
    private static Map<String, Integer> weatherIcons;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static boolean isNotEmpty(String text) {
        // True only for a non-null, non-empty string, so both "" and null give false.
        return !TextUtils.isEmpty(text);
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The weather.com.cn request key: HMAC-SHA1 of the url with the private key, Base64, then
     * URL-encoded.
     */
    public static String computeKey(String url, String privateKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(privateKey.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps the Base64 text on one line, with no newline inside the key.
            String key = Base64.encodeToString(mac.doFinal(url.getBytes("UTF-8")), Base64.NO_WRAP);
            // Base64 output can contain '+', '/' and '=', which must be escaped to travel in a
            // query string.
            return URLEncoder.encode(key, "UTF-8");
        } catch (Exception e) {
            // Checked failures, such as a missing algorithm or encoding, reach callers as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static AppVersionInfo getLocalVersionInfo(Context context) {
        AppVersionInfo info = new AppVersionInfo();
        info.packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);
            info.versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be resolved gets version code 0, which isNewerVersion treats
            // as older than any positive remote code.
            info.versionCode = 0;
        }
        return info;
    }

    public static boolean isNewerVersion(Integer localVersion, Integer remoteVersion) {
        // Example: (5, 6) gives true, (6, 6) gives false, (null, 1) gives true, and any local
        // value with a null remote gives false.
        return remoteVersion != null && (localVersion == null || remoteVersion > localVersion);
    }

    /**
     * Weather names of weatherid_table (codes 00..18) to their icons.
     */
    public static Map<String, Integer> getWeatherIcons() {
        if (weatherIcons == null) {
            // names[i] pairs with icons[i], so both arrays must keep the same order and the same
            // length of 19 entries.
            String[] names = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "雨夹雪", "小雨", "中雨", "大雨",
                    "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "雾"};
            int[] icons = {R.drawable.weather_00, R.drawable.weather_01, R.drawable.weather_02,
                    R.drawable.weather_03, R.drawable.weather_04, R.drawable.weather_05, R.drawable.weather_06,
                    R.drawable.weather_07, R.drawable.weather_08, R.drawable.weather_09, R.drawable.weather_10,
                    R.drawable.weather_11, R.drawable.weather_12, R.drawable.weather_13, R.drawable.weather_14,
                    R.drawable.weather_15, R.drawable.weather_16, R.drawable.weather_17, R.drawable.weather_18};
            Map<String, Integer> map = new HashMap<String, Integer>();
            for (int i = 0; i < names.length; i++) {
                map.put(names[i], icons[i]);
            }
            weatherIcons = map;
        }
        return weatherIcons;
    }

    /**
     * One turn of the view about its centre; halfHeight is half the view's measured height.
     */
    public static void startRefreshAnimation(View view, int halfHeight) {
        // Both pivot coordinates are halfHeight in pixels, so the spin is centred only for a view
        // as wide as it is tall.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.ABSOLUTE, halfHeight,
                Animation.ABSOLUTE, halfHeight);
        // One full turn over 1000 ms, played once and not repeated.
        animation.setDuration(1000);
        view.startAnimation(animation);
    }
}
