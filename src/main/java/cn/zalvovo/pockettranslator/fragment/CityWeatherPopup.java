/*
 * Builds and drives two popups: a forecast popup that drops down below an anchor view, and a city
 * picker popup that lists city names from a string array. showWeatherPopup creates both popups and
 * requests weather for the given city. bindTriggers wires a city label and a show-more button to
 * open them. The listener classes in this package read and write the package-visible fields
 * directly. setCallback must run before showWeatherPopup, because the callback is handed over when
 * the request is made, and showWeatherPopup must run before any bound trigger is clicked, because
 * the popups are created there. updateForecast fills the forecast popup's views from a result
 * list.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.adapter.WeatherAdapter;
import cn.zalvovo.pockettranslator.dao.CityDatabase;
import cn.zalvovo.pockettranslator.model.WeatherInfo;
import cn.zalvovo.pockettranslator.api.ApiCallback;
import cn.zalvovo.pockettranslator.api.ApiService;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi")
public class CityWeatherPopup {
	private TextView weekText;
	private TextView cityText;
	private TextView weatherIcon;
	private TextView temperatureText;
    /**
     * City names shown in the picker; a picker value and selectedCityIndex are both indexes into
     * this array.
     */
    String[] cityNames;
    NumberPicker cityPicker;
    private NumberPicker provincePicker;
	private GridView forecastGrid;
	private int dayOfWeek;
	private String[] weekNames;
	/**
	 * Last confirmed picker position; bindTriggers resets it to 0 and CityConfirmListener updates
	 * it.
	 */
	int selectedCityIndex;
	private Calendar calendar;
	private View cityPickerView;
	PopupWindow weatherPopup;
	PopupWindow cityPopup;
	private Button confirmButton;
	private Button cancelButton;
	TextView selectedCityText;
	/**
	 * Horizontal offset used when the forecast popup drops down below its anchor.
	 */
	int popupOffsetX;
	ApiCallback<List<WeatherInfo>> weatherCallback;
	/**
	 * Notified by CityConfirmListener after a new city is confirmed.
	 */
	WeatherViewListener listener;

	
	
	public CityWeatherPopup(int offset) {
		popupOffsetX = offset;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showWeatherPopup(View view, String city) {

		View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_moreweather, null);
		// Width is 90% of the screen, e.g. 972 pixels on a 1080-pixel-wide screen; the final true
		// makes the popup focusable.
		weatherPopup = new PopupWindow(contentView, (int) (BrowserUtil.getScreenWidth(contentView.getContext()) * 0.9), LayoutParams.WRAP_CONTENT,
				true);
		weatherPopup.setTouchable(true);
		weatherPopup.setOutsideTouchable(true);
		weatherPopup.setFocusable(true);
		// A background drawable is set so outside taps and the back key can dismiss the popup on
		// platform versions that need one.
		weatherPopup.setBackgroundDrawable(new BitmapDrawable());
		weatherPopup.setAnimationStyle(R.style.share_popwindow_anim_style);
		weatherIcon = ((TextView) contentView.findViewById(R.id.textView1));
		temperatureText = ((TextView) contentView.findViewById(R.id.pop_current_temperature));
		ImageView closeButton = (ImageView) contentView.findViewById(R.id.pop_current_close);
		ImageView refreshImageView = (ImageView) contentView.findViewById(R.id.pop_current_refresh);
		refreshImageView.setOnClickListener(new WeatherRefreshClickListener(this));
		closeButton.setOnClickListener(new DismissWeatherListener(this));
		this.calendar = Calendar.getInstance();
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7. It is mapped to Monday=0 to
		// Sunday=6, e.g. Wednesday 4 becomes 2. weekNames needs 7 entries, starting with Monday.
		this.dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
		if (1 == this.dayOfWeek)
			this.dayOfWeek = 6;
		else
			this.dayOfWeek = (-2 + this.dayOfWeek);
		this.weekNames = view.getContext().getResources().getStringArray(R.array.chinese_week);
		this.weekText = ((TextView) contentView.findViewById(R.id.pop_moreweather_cn_week));
		this.weekText.setText(this.weekNames[this.dayOfWeek]);
		this.cityText = ((TextView) contentView.findViewById(R.id.pop_moreweather_city));
		this.forecastGrid = ((GridView) contentView.findViewById(R.id.pop_gridview_weather));
		this.cityNames = view.getContext().getResources().getStringArray(R.array.janpan_citys);
		this.cityPickerView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_morecity, null);
		this.cityPicker = ((NumberPicker) this.cityPickerView.findViewById(R.id.pop_morecity_numberpicker));
		this.provincePicker = ((NumberPicker) this.cityPickerView.findViewById(R.id.pop_province_numberpicker));
		// Only the city column is used: the province column is hidden and the country label is
		// fixed text.
		this.provincePicker.setVisibility(View.GONE);
		TextView districtLabel = (TextView) this.cityPickerView.findViewById(R.id.textView3);
		((TextView) this.cityPickerView.findViewById(R.id.textView2)).setText("日本");
		districtLabel.setText(view.getContext().getResources().getString(R.string.district));
		this.confirmButton = ((Button) this.cityPickerView.findViewById(R.id.pop_morecity_confirm));
		this.cancelButton = ((Button) this.cityPickerView.findViewById(R.id.pop_morecity_cancle));
		// Displayed values are set before the range so the range never exceeds the array; with 5
		// names the picker runs from 0 to 4.
		this.cityPicker.setDisplayedValues(this.cityNames);
		this.cityPicker.setMinValue(0);
		this.cityPicker.setMaxValue(-1 + this.cityNames.length);
		// Restores the last confirmed city, which is 0 right after bindTriggers.
		this.cityPicker.setValue(this.selectedCityIndex);
		this.cityPopup = new PopupWindow(this.cityPickerView, (int) (BrowserUtil.getScreenWidth(contentView.getContext()) * 0.9), LayoutParams.WRAP_CONTENT, true);
		this.cityPopup.setAnimationStyle(R.style.share_popwindow_anim_style);
		this.cityPopup.setTouchable(true);
		this.cityPopup.setOutsideTouchable(true);
		this.cityPopup.setFocusable(true);
		this.cityPopup.setBackgroundDrawable(new BitmapDrawable());
		this.confirmButton.setOnClickListener(new CityConfirmListener(this));
		this.cancelButton.setOnClickListener(new CityCancelListener(this));
		// The result goes to whatever weatherCallback holds now, so setCallback must already have
		// been called.
		ApiService.fetchWeather(view.getContext(), city, this.weatherCallback);
	}
	
	/**
	 * Stores the label and listener that CityConfirmListener later uses, and attaches handlers
	 * that show popups created only by showWeatherPopup.
	 */
	public void bindTriggers(TextView cityText, ImageView showMoreButton, WeatherViewListener listener, View anchorView) {
		this.selectedCityText = cityText;
		this.selectedCityIndex = 0;
		this.listener = listener;
		this.selectedCityText.setOnClickListener(new ShowCityPickerListener(this));
		showMoreButton.setOnClickListener(new ShowWeatherPopupListener(this, anchorView));
	}
	
	public void setCallback(ApiCallback<List<WeatherInfo>> callback) {
	    weatherCallback = callback;
	}
	
	/**
	 * Reads only the first element, so an empty list throws IndexOutOfBoundsException, and the
	 * views it writes exist only after showWeatherPopup. When the high temperature is the text
	 * "null", the low one is shown instead: high "null" and low "12" show "12°". Both branches
	 * take the icon from the night status.
	 */
	public void updateForecast(List<WeatherInfo>forecasts) {
        if (!forecasts.get(0).highTemperature.equals("null")) {
            temperatureText.setText(forecasts.get(0).highTemperature + "°");
            String weather = CityDatabase.getInstance().getWeatherByWeatherId(forecasts.get(0).nightInfoStatus).toString();
            weatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weather));
        } else {
            temperatureText.setText(forecasts.get(0).lowTemperature + "°");
            String weather = CityDatabase.getInstance().getWeatherByWeatherId(forecasts.get(0).nightInfoStatus).toString();
            weatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(weather));
        }
        cityText.setText(forecasts.get(0).cityName);
        // The whole list goes to the grid adapter, with a null first list and a fixed country
        // label.
        forecastGrid.setAdapter(new WeatherAdapter(null,"日本",forecasts));
    }
}
