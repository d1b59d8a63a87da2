/*
 * Drives a two-page weather and clock header inside a ViewPager. Tab buttons on both pages switch
 * to pager item 0 or 1, and the clock page shows an analog clock set to GMT+9. The weather page
 * requests a forecast for BrowserUtil.cityName, or 北京 when none is set, and hands its right-hand
 * text and icon to CityWeatherPopup starting at 东京. loadWeather signs a forecast URL and starts an
 * HttpFetchTask that reports through ForecastHandler and ReloadListener. A forecast panel and a
 * province/city picker popup are built once and reused.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.dao.CityDatabase;
import cn.zalvovo.pockettranslator.model.WeatherDetail;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.BrowserUtil;
import cn.zalvovo.pockettranslator.util.HttpFetchTask;
import cn.zalvovo.pockettranslator.util.ToastUtil;
import cn.zalvovo.pockettranslator.views.MyAnalogClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 
 * @ClassName: WeatherClockController
 * @Description: 控制天气和钟表的类
 * 
 */
@SuppressLint("NewApi")
public class WeatherClockController implements View.OnClickListener,
		NumberPicker.OnScrollListener {
	/**
	 * Captured once in initWeatherViews. loadWeather reads its date and time fields, so every
	 * request is stamped with that moment rather than the current time.
	 */
	Calendar calendar;// 系统时间日历
	private int weekIndex;// 当前星期的索引

	private String[] chineseWeekNames;// 中文星期

	ImageView chinaWeatherIcon, japanWeatherIcon; // icon
	private ImageView refreshButton; // 刷新按钮

	private Button weatherTabButton, clockTabButton;// 天气和钟表两个标签按钮
	TextView leftTemperature, rightTemperature; // 左右
	TextView leftWeatherText; // 天气
	private TextView rightWeatherText;
	TextView popupTitle; // 更多天气的标题
	private TextView popupWeek; // 中文星期，位于标题左侧
	TextView popupTemperature; // 当前温度
	TextView popupCity; // 当前的城市
	GridView forecastGrid; // 天气预报gridView

	private PopupWindow moreWeatherPopup; // 更多天气信息的
	private PopupWindow cityPickerPopup; // 城市选择框框

	private View moreCityView; // 天气城市选择
	private NumberPicker provincePicker; // 省份选择
	private NumberPicker cityPicker; // 城市选择
	private String[] provinceNames; // 省份
	private String[] cityNames; // 对应省份的城市
	private int selectedProvince; // 保存选择的省份，根据这个值获取到城市列表

	/**
	 * Created at the end of initWeatherViews; handles the right-hand city's weather.
	 */
	CityWeatherPopup weatherUpdater;

	private Handler handler; // 获取网络信息的handler
	ArrayList<WeatherDetail> forecastList; // 用于传回天气信息的list

	private View clockView;
	private ViewPager pager;
	WeatherViewListener weatherHost;

	boolean loading = false;
	View rootView;
	/**
	 * Half of this measured height is passed to the refresh animation.
	 */
	private int refreshHeight;
	
	//左右边距
	private int sideMargin;

	public WeatherClockController(View weatherView, View clockView,
			ViewPager pager, WeatherViewListener weatherHost) {
		this.rootView = weatherView;
		this.clockView = clockView;
		this.pager = pager;
		this.weatherHost = weatherHost;
		// Order matters: initWeatherViews calls loadWeather, which needs handler, and
		// initTabListeners needs weatherUpdater, which initWeatherViews creates last.
		initHandler();
		initWeatherViews();
		initTabListeners();
	}
	/**
	 * Notifies weatherHost, builds the forecast query for cityCode, signs it with
	 * BrowserUtil.computeKey and fetches it asynchronously. cityCode comes from
	 * CityDatabase.getWeatherIdByCity.
	 */
	private void loadWeather(String cityCode){
		weatherHost.onLocationChanged();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		
		
		// The service wants yyyyMMddHHmm; Calendar.MONTH is zero-based. For example, month index
		// 2, day 5, hour 9 and minute 7 give "03050907" after the year. The fetched URL carries the
		// same timeStr, so it matches what was signed.
		String timeStr = String.format(Locale.US, "%d%02d%02d%02d%02d", year, month + 1, day, hour,
				minute);
		
		
		
		
		
		String weatherKey, url;
		String publicKey = "YOUR_PRIVATE_KEY";
		// The signed string is the query without a key. The fetched query carries its own appid
		// value and appends the computed key as its last parameter.
		url = "http://open.weather.com.cn/data/?areaid=" + cityCode
				+ "&type=forecast_v&date=" + timeStr
				+ "&appid=YOUR_APP_ID";
		weatherKey = BrowserUtil.computeKey(url, publicKey);
		// A new task is created on each call, and results come back through handler and the
		// ReloadListener bound to this controller.
		HttpFetchTask fetchTask = new HttpFetchTask(handler);
		fetchTask.setListener(new ReloadListener(this));
		fetchTask.execute("http://open.weather.com.cn/data/?areaid="
				+ cityCode + "&type=forecast_v&date=" + timeStr
				+ "&appid=YOUR_APP_ID_SHORT&key=" + weatherKey);
		
	}
	
	/**
	 * 初始化对话框
	 */
	private void initMoreWeatherPopups() {

		// 初始化更多天气对话框
		View moreWeatherView = LayoutInflater.from(rootView.getContext())
				.inflate(R.layout.dialog_moreweather, null);

		// Width is 90% of the screen, so 1080 px gives 972. Height wraps the content, and the
		// final true makes the popup focusable.
		moreWeatherPopup = new PopupWindow(moreWeatherView,
				(int) (0.9 * (BrowserUtil.getScreenWidth(moreWeatherView.getContext()))),
				LayoutParams.WRAP_CONTENT, true);
		moreWeatherPopup.setTouchable(true);
		moreWeatherPopup.setOutsideTouchable(true);
		moreWeatherPopup.setFocusable(true);
		moreWeatherPopup.setBackgroundDrawable(new BitmapDrawable());
		moreWeatherPopup.setAnimationStyle(R.style.share_popwindow_anim_style);

		// 绑定对话框
		popupTitle = (TextView) moreWeatherView.findViewById(R.id.textView1);
		popupTemperature = (TextView) moreWeatherView
				.findViewById(R.id.pop_current_temperature);
		ImageView closeroot = (ImageView) moreWeatherView
				.findViewById(R.id.pop_current_close);
		ImageView refresh = (ImageView) moreWeatherView
				.findViewById(R.id.pop_current_refresh);
		refresh.setOnClickListener(this);
		closeroot.setOnClickListener(this);
		popupWeek = (TextView) moreWeatherView
				.findViewById(R.id.pop_moreweather_cn_week);
		// weekIndex is already set here, because initWeatherViews assigns it before calling this
		// method.
		popupWeek.setText(chineseWeekNames[weekIndex]);
		popupCity = (TextView) moreWeatherView
				.findViewById(R.id.pop_moreweather_city);
		forecastGrid = (GridView) moreWeatherView
				.findViewById(R.id.pop_gridview_weather);

		// 绑定控制城市选择的控件
		provinceNames = CityDatabase.getInstance().listProvinces();
		moreCityView = LayoutInflater.from(rootView.getContext()).inflate(
				R.layout.dialog_morecity, null);
		cityPicker = (NumberPicker) moreCityView
				.findViewById(R.id.pop_morecity_numberpicker);
		provincePicker = (NumberPicker) moreCityView
				.findViewById(R.id.pop_province_numberpicker);
		Button confirm = (Button) moreCityView
				.findViewById(R.id.pop_morecity_confirm);
		Button cancel = (Button) moreCityView
				.findViewById(R.id.pop_morecity_cancle);
		confirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
		provincePicker.setDisplayedValues(provinceNames);
		provincePicker.setMinValue(0);
		provincePicker.setMaxValue(provinceNames.length - 1);
		provincePicker.setValue(0);
		provincePicker.setOnScrollListener(this);
		// The city picker starts with the towns of province 0, matching selectedProvince's initial
		// value.
		cityNames = CityDatabase.getInstance().listTowns(
				provinceNames[provincePicker.getValue()]);
		cityPicker.setDisplayedValues(cityNames);
		cityPicker.setMinValue(0);
		cityPicker.setMaxValue(cityNames.length - 1);
		cityPicker.setValue(0);

		// 初始化城市选择对话框
		cityPickerPopup = new PopupWindow(moreCityView,
				(int) (0.9 * (BrowserUtil.getScreenWidth(moreWeatherView.getContext()))),
				LayoutParams.WRAP_CONTENT, true);
		cityPickerPopup.setTouchable(true);
		cityPickerPopup.setOutsideTouchable(true);
		cityPickerPopup.setFocusable(true);
		cityPickerPopup.setBackgroundDrawable(new BitmapDrawable());
		cityPickerPopup.setAnimationStyle(R.style.share_popwindow_anim_style);

	}

	/**
	 * 获取天气数据的handler
	 */
	private void initHandler() {
		forecastList = new ArrayList<WeatherDetail>();
		handler = new ForecastHandler(this);
	}

	/**
	 * 隐藏天气上面那两个框框
	 */
	final void hideWeatherViews() {
		// The China icon's visibility set here is what the refresh branch in onClick checks to
		// decide whether to fetch again.
		leftTemperature.setVisibility(View.GONE);
		chinaWeatherIcon.setVisibility(View.GONE);
		leftWeatherText.setVisibility(View.GONE);
		rightTemperature.setVisibility(View.GONE);
		japanWeatherIcon.setVisibility(View.GONE);
		rightWeatherText.setVisibility(View.GONE);
	}

	/**
	 * 显示天气上面那两个框框
	 */
	final void showWeatherViews() {
		leftTemperature.setVisibility(View.VISIBLE);
		chinaWeatherIcon.setVisibility(View.VISIBLE);
		leftWeatherText.setVisibility(View.VISIBLE);
		rightTemperature.setVisibility(View.VISIBLE);
		japanWeatherIcon.setVisibility(View.VISIBLE);
		rightWeatherText.setVisibility(View.VISIBLE);
	}

	/**
	 * 注册各类控件监听器
	 */
	private void initTabListeners() {
		weatherTabButton.setOnClickListener(this);
		clockTabButton.setOnClickListener(this);
		// weatherUpdater must already exist here; it is created at the end of initWeatherViews.
		weatherUpdater.setCallback(new WeatherCallback(this));
		weatherHost.onLocationChanged();
		// The right side always starts with 东京, and weatherHost is notified first, just as
		// loadWeather does.
		weatherUpdater.showWeatherPopup(rightWeatherText, "东京");
	}

	/**
	 * 初始化天气预报
	 */
	private void initWeatherViews() {
		// 5% of the screen width, so 1080 px gives 54. It is the forecast popup's x offset and is
		// also given to CityWeatherPopup.
		sideMargin=(int) (BrowserUtil.getScreenWidth(clockView.getContext())*0.05);
		// 初始化变量
		selectedProvince = 0;
		// 绑定控件
		calendar = Calendar.getInstance();
		weekIndex = calendar.get(Calendar.DAY_OF_WEEK);
		Log.v("星期几", String.valueOf(weekIndex));
		// Calendar counts Sunday as 1 and Monday as 2. This maps Monday to 0 and Sunday to 6 for
		// indexing chinese_week; for example, Wednesday (4) becomes 2.
		weekIndex = (weekIndex == 1) ? (6) : (weekIndex - 2);
		chineseWeekNames = clockView.getContext().getResources()
				.getStringArray(R.array.chinese_week);
		weatherTabButton = (Button) rootView
				.findViewById(R.id.button_weather);
		clockTabButton = (Button) rootView.findViewById(R.id.button_clock);
		chinaWeatherIcon = (ImageView) rootView
				.findViewById(R.id.china_weather);
		// Same view id as leftWeatherText below, so tapping the left weather text opens the city
		// picker.
		TextView leftWeatherLabel = (TextView) rootView.findViewById(R.id.left_weather_txt);
		chinaWeatherIcon.setOnClickListener(this);
		leftWeatherLabel.setOnClickListener(this);
		leftTemperature = (TextView) rootView
				.findViewById(R.id.left_weather_temperature);
		rightTemperature = (TextView) rootView
				.findViewById(R.id.right_weather_temperature);
		leftWeatherText = (TextView) rootView
				.findViewById(R.id.left_weather_txt);
		rightWeatherText = (TextView) rootView
				.findViewById(R.id.right_weather_txt);
		japanWeatherIcon = (ImageView) rootView
				.findViewById(R.id.japan_weather);
		refreshButton = (ImageView) rootView.findViewById(R.id.refresh);
		// Measured with unspecified specs because the view has not been laid out yet.
		refreshButton.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		refreshHeight=refreshButton.getMeasuredHeight();
		Log.e("刷新按钮",refreshButton.getMeasuredHeight()+"");
		refreshButton.setOnClickListener(this);
		MyAnalogClock rightClock = (MyAnalogClock) clockView
				.findViewById(R.id.right_clock);
		// These locals shadow the fields: they are the clock page's own tab buttons, which onClick
		// handles under the _clock ids.
		Button weatherTabButton = (Button) clockView
				.findViewById(R.id.button_weather_clock);
		Button clockTabButton = (Button) clockView
				.findViewById(R.id.button_clock_clock);
		weatherTabButton.setOnClickListener(this);
		clockTabButton.setOnClickListener(this);
		rightClock.setmTimeZoneStr("GMT+9:00");
		initMoreWeatherPopups();

		// This first request runs before weatherUpdater exists; the right side is set up later in
		// initTabListeners.
		if (BrowserUtil.cityName != null)
			loadWeather(CityDatabase.getInstance()
					.getWeatherIdByCity(BrowserUtil.cityName));
		else {
			loadWeather(CityDatabase.getInstance()
					.getWeatherIdByCity("北京"));
		}
		weatherUpdater = new CityWeatherPopup(sideMargin);
		weatherUpdater.bindTriggers(rightWeatherText, japanWeatherIcon,
				weatherHost, rootView);

	}

	/**
	 * 返回左边的温度TextView
	 * 
	 * @return
	 */
	public View getLeftTemperature() {
		return leftTemperature;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击确定更多城市天气
		case R.id.pop_morecity_confirm:
			// Indexes the current cityNames, whose bounds onScrollStateChange keeps in step with
			// cityPicker's range.
			String cityName = cityNames[cityPicker.getValue()];
			Toast.makeText(rootView.getContext(),
					cityNames[cityPicker.getValue()], Toast.LENGTH_SHORT)
					.show();
			String cityCode = CityDatabase.getInstance().getWeatherIdByCity(
					cityName);
			loadWeather(cityCode);
			cityPickerPopup.dismiss();
			break;
		// 点击取消更多城市天气
		case R.id.pop_morecity_cancle:
			cityPickerPopup.dismiss();
			break;
		case R.id.pop_current_close:
			moreWeatherPopup.dismiss();
			break;
		case R.id.pop_current_refresh:
			ToastUtil.showText("已经是最新天气！");
			break;
		// 左边
		case R.id.left_weather_txt:
			Analytics.onEvent(v.getContext(),
					R.string.user_click_place_of_departure);
			cityPickerPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
			break;
		// 左边
		case R.id.china_weather:
            Analytics.onEvent(v.getContext(),R.string.user_click_weather_departure_threeday);
			// Shown below rootView, shifted right by sideMargin and down by 10 px.
			moreWeatherPopup.showAsDropDown(rootView, sideMargin, 10);
			break;
		case R.id.button_weather:
			pager.setCurrentItem(0);
			break;
		case R.id.button_clock:
			pager.setCurrentItem(1);
			break;
		case R.id.refresh:
            Analytics.onEvent(v.getContext(), R.string.user_click_weather_refresh);
			// A visible China icon is taken to mean the weather is already loaded, so only a toast
			// and the spin animation run. Otherwise both sides are fetched again, the left side by
			// its displayed city name.
			if (chinaWeatherIcon.getVisibility()==View.VISIBLE) {
				ToastUtil.showText("已经是最新天气！");
				BrowserUtil.startRefreshAnimation(v,refreshHeight/2);
			} else {
				loadWeather(CityDatabase.getInstance().getWeatherIdByCity(
						leftWeatherText.getText().toString()));
				weatherUpdater
						.showWeatherPopup(rightWeatherText,
								rightWeatherText.getText().toString());
			}
			break;
		case R.id.button_weather_clock:
			pager.setCurrentItem(0);
			break;
		case R.id.button_clock_clock:
			pager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onScrollStateChange(NumberPicker picker, int scrollState) {
		switch (scrollState) {
		case NumberPicker.OnScrollListener.SCROLL_STATE_FLING:
			Log.v("后续滑动", "后续滑动");
			break;
		case NumberPicker.OnScrollListener.SCROLL_STATE_IDLE:
			Log.v("不滑动", "不滑动" + scrollState);
			// Cities are reloaded only once scrolling stops, using the province now shown.
			selectedProvince = provincePicker.getValue();
			cityNames = null;
			cityNames = CityDatabase.getInstance().listTowns(
					provinceNames[selectedProvince]);
			// Displayed values are cleared before the range changes. For example, moving from 3
			// towns to 12 would otherwise set the maximum to 11 while the 3-name array is still
			// attached.
			cityPicker.setDisplayedValues(null);
			cityPicker.setMinValue(0);
			cityPicker.setMaxValue(cityNames.length - 1);
			// The selection resets to the first town of the new province.
			cityPicker.setValue(0);
			cityPicker.setDisplayedValues(cityNames);
			break;
		case NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			Log.v("滑动中", "滑动中");
			break;
		}
	}
}
