/*
 * Click handler that closes the city picker popup without changing the selection or fetching
 * weather.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

class CityCancelListener implements View.OnClickListener {
    final CityWeatherPopup dialog;

    CityCancelListener(CityWeatherPopup obj) {
        dialog = obj;
    }

    @Override
    public void onClick(View v) {
        dialog.cityPopup.dismiss();
    }
}
