/*
 * Click handler that commits the city picker choice. It closes the picker, stores the chosen
 * index, shows that city's name and notifies the listener. It then requests weather for the city.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import cn.zalvovo.pockettranslator.api.ApiService;

class CityConfirmListener implements View.OnClickListener {
    final CityWeatherPopup dialog;

    CityConfirmListener(CityWeatherPopup obj) {

        dialog = obj;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        dialog.cityPopup.dismiss();
        // showWeatherPopup restores this index into the picker when it rebuilds the popups.
        dialog.selectedCityIndex = dialog.cityPicker.getValue();
        dialog.selectedCityText.setText(dialog.cityNames[dialog.cityPicker.getValue()]);
        dialog.listener.onLocationChanged();
        ApiService.fetchWeather(v.getContext(), dialog.cityNames[dialog.cityPicker.getValue()], dialog.weatherCallback);
    }
}
