/*
 * Click handler that closes the forecast popup; showWeatherPopup must already have created it.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

class DismissWeatherListener implements View.OnClickListener {
    final CityWeatherPopup dialog;

    DismissWeatherListener(CityWeatherPopup obj) {
        dialog = obj;
    }

    @Override
    public void onClick(View v) {
        dialog.weatherPopup.dismiss();
    }
}
