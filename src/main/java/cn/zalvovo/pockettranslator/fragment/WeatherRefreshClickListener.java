/*
 * Refresh click handler that only shows an already-up-to-date toast; it sends no request and does
 * not use the stored popup.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

import cn.zalvovo.pockettranslator.util.ToastUtil;

class WeatherRefreshClickListener implements View.OnClickListener {
    final CityWeatherPopup dialog;

    WeatherRefreshClickListener(CityWeatherPopup obj) {
        dialog = obj;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showText("已经是最新天气！");
    }
}
