/*
 * Turns a location fix into the city name kept in BrowserUtil.cityName, dropping the last
 * character when it equals the wardenness or county string resource.
 */
package cn.zalvovo.pockettranslator.activity;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.f.LocationCallback;
import cn.zalvovo.pockettranslator.f.LocationInfo;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

class CityNameCallback implements LocationCallback {
    private final TransApplication application;

    CityNameCallback(TransApplication app) {
        this.application = app;
    }

    @Override
    public void onLocationReceived(LocationInfo locationInfo) {

        // Cities that are null or shorter than two characters leave cityName untouched; the length
        // check keeps at least one character after the strip, e.g. a three-character name ending
        // in a matching suffix is stored as its first two characters.
        if (locationInfo.getCity() != null && locationInfo.getCity().length() >= 2) {
            String cityInfo = locationInfo.getCity();
            char c = cityInfo.charAt(cityInfo.length() - 1);
            String suffix = String.valueOf(c);
            if (application.getString(R.string.wardenness).equals(suffix) || application.getString(R.string.county).equals(suffix)) {
                //去掉市或县
                BrowserUtil.cityName = locationInfo.getCity().substring(0, cityInfo.length() - 1);
            } else {
                BrowserUtil.cityName = locationInfo.getCity();
            }


        }
    }
}
