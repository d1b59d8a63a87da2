/*
 * Weather record for one city as returned by the weather endpoint. It holds high and low
 * temperatures and day and night descriptions with their status values, each read from its
 * snake_case JSON key.
 */
package cn.zalvovo.pockettranslator.model;

import org.quatetix.library.json.Property;

public class WeatherInfo {
    @Property(name = "city_name")
    public String cityName;

    @Property(name = "high_temperature")
    public String highTemperature;

    @Property(name = "low_temperature")
    public String lowTemperature;

    @Property(name = "day_info")
    public String dayInfo;

    @Property(name = "day_info_status")
    public String dayInfoStatus;

    @Property(name = "night_info")
    public String nightInfo;

    @Property(name = "night_info_status")
    public String nightInfoStatus;
}
