/*
 * Click handler that logs an analytics event and shows the city picker popup centered in the
 * clicked view's window; the popup must already exist.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.Gravity;
import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class ShowCityPickerListener implements View.OnClickListener {
    final CityWeatherPopup dialog;

    ShowCityPickerListener(CityWeatherPopup obj) {
        dialog = obj;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(v.getContext(), R.string.user_click_the_destination);
        dialog.cityPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
