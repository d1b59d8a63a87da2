/*
 * Fills one forecast row of a WeatherAdapter with a label, temperature text, weather icon and day
 * name. bindWeather reads japanItems and bindForecast reads chinaItems at the given position; each
 * picks one of two field sets and turns a status through CityDatabase.getWeatherByWeatherId into
 * the key for the icon lookup. All four views must be assigned before either method is called.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.dao.CityDatabase;
import cn.zalvovo.pockettranslator.model.WeatherDetail;
import cn.zalvovo.pockettranslator.model.WeatherInfo;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

class ForecastViewHolder {
    final WeatherAdapter dataSource;
    TextView labelText;
    TextView temperatureText;
    ImageView weatherIcon;
    TextView dayText;

    ForecastViewHolder(WeatherAdapter dataSource) {
        this.dataSource = dataSource;
    }

    public void bindWeather(ViewGroup container, int position) {
        WeatherInfo weatherInfo = dataSource.japanItems.get(position);

        // The literal string "null" in highTemperature selects the night fields and shows only the
        // low, e.g. high "null" and low "12" give "12°", while high "25" and low "12" give
        // "25°/12°". highTemperature itself must not be a Java null.
        if (!weatherInfo.highTemperature.equals("null")) {
            labelText.setText(weatherInfo.dayInfo);
            temperatureText.setText(String.valueOf(weatherInfo.highTemperature) + "°" + "/" + String.valueOf(weatherInfo.lowTemperature) + "°");
            String id = CityDatabase.getInstance().getWeatherByWeatherId(weatherInfo.dayInfoStatus).toString();
            weatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(id));
        } else {
            labelText.setText(weatherInfo.nightInfo);
            temperatureText.setText(String.valueOf(weatherInfo.lowTemperature) + "°");
            String id = CityDatabase.getInstance().getWeatherByWeatherId(weatherInfo.nightInfoStatus).toString();
            weatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(id));
        }

        // position also indexes array_days, so it must be less than that array's length.
        dayText.setText(container.getContext().getResources().getStringArray(R.array.array_days)[position]);

    }


    public void bindForecast(ViewGroup container, int position) {
        WeatherDetail weatherInfo = dataSource.chinaItems.get(position);

        // An empty date selects the week field for label and icon and shows wind alone; otherwise
        // date drives both and the text is weather then wind, e.g. "20°/3°".
        if (!weatherInfo.date.equals("")) {
            labelText.setText(CityDatabase.getInstance().getWeatherByWeatherId(weatherInfo.date).toString());
            temperatureText.setText(String.valueOf(weatherInfo.weather) + "°" + "/" + String.valueOf(weatherInfo.wind) + "°");
            String id = CityDatabase.getInstance().getWeatherByWeatherId(weatherInfo.date).toString();
            weatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(id));
        } else {
            labelText.setText(CityDatabase.getInstance().getWeatherByWeatherId(weatherInfo.week).toString());
            temperatureText.setText(String.valueOf(weatherInfo.wind) + "°");
            String id = CityDatabase.getInstance().getWeatherByWeatherId(weatherInfo.week).toString();
            weatherIcon.setBackgroundResource(BrowserUtil.getWeatherIcons().get(id));
        }

        dayText.setText(container.getContext().getResources().getStringArray(R.array.array_days)[position]);

    }


}
