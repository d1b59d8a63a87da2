/*
 * Click handler that logs an analytics event and drops the forecast popup below the stored anchor
 * view, shifted by the popup's x offset and 10 pixels down.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class ShowWeatherPopupListener implements View.OnClickListener {
    final CityWeatherPopup dialog;
    private final View anchorView;

    ShowWeatherPopupListener(CityWeatherPopup obj, View view ) {
        dialog = obj;
		anchorView = view;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(v.getContext(), R.string.user_click_weather_destination_threeday);
        dialog.weatherPopup.showAsDropDown(anchorView, dialog.popupOffsetX, 10);
    }
}
