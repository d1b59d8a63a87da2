package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.util.RetryListener;

/**
 * Retry action: it only hides the loading page and the weather views; no request is sent here.
 */
class ReloadListener implements RetryListener {
    final WeatherClockController weatherFragment;

    ReloadListener(WeatherClockController weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    @Override
    public void onFail() {
        weatherFragment.weatherHost.onLoadFinished();
        weatherFragment.hideWeatherViews();
    }
}
