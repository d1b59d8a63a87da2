/*
 * Shows weather cells from one of two lists, chosen by the country string given to the
 * constructor. getCount, getItem and getView each compare that string with the same two literals.
 * The first selects chinaItems and bindForecast, the second japanItems and bindWeather, and any
 * other country yields no cells. Views are inflated once and tagged with a ForecastViewHolder
 * whose four views are looked up here.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.WeatherDetail;
import cn.zalvovo.pockettranslator.model.WeatherInfo;

import java.util.ArrayList;
import java.util.List;

public class WeatherAdapter extends BaseAdapter {

    /**
     * Package-visible so ForecastViewHolder can read it; used only when the first country literal
     * matches.
     */
    ArrayList<WeatherDetail> chinaItems;
    List<WeatherInfo> japanItems;
    /**
     * Fixed at construction; every data method branches on it.
     */
    private String country;

    public WeatherAdapter(ArrayList<WeatherDetail> arraylist, String s, List<WeatherInfo> list) {
        chinaItems = arraylist;
        country = s;
        japanItems = list;
    }

    @Override
    public int getCount() {
        // Only the matching list is counted; for any other country the count is 0, so the list
        // asks for no cells.
        if (country.equals("\u4E2D\u56FD"))
            return chinaItems.size();
        if (country.equals("\u65E5\u672C"))
            return japanItems.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        // For an unmatched country the item is null.
        if (country.equals("\u4E2D\u56FD"))
            return chinaItems.get(i);
        if (country.equals("\u65E5\u672C"))
            return japanItems.get(i);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ForecastViewHolder forecastviewholder;
        if (view == null) {
            forecastviewholder = new ForecastViewHolder(this);
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.dialog_gridview_item, null);
            forecastviewholder.dayText = (TextView)view.findViewById(R.id.pop_gridview_date);
            forecastviewholder.weatherIcon = (ImageView)view.findViewById(R.id.pop_gridview_weather_icon);
            forecastviewholder.labelText = (TextView)view.findViewById(R.id.pop_gridview_weather);
            forecastviewholder.temperatureText = (TextView)view.findViewById(R.id.pop_gridview_temperature);
            view.setTag(forecastviewholder);
        } else {
            forecastviewholder = (ForecastViewHolder)view.getTag();
        }
        // Only the parent and position are passed; the holder reads the matching list itself.
        if (country.equals("\u4E2D\u56FD"))
            forecastviewholder.bindForecast(viewgroup, i);
        else
        if (country.equals("\u65E5\u672C"))
            forecastviewholder.bindWeather(viewgroup, i);
        return view;
    }
}
