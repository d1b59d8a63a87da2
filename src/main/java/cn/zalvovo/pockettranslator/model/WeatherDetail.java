/*
 * Plain holder for one day's weather: date, week, temperature, conditions, wind and humidity, with
 * no JSON or database mapping.
 */
package cn.zalvovo.pockettranslator.model;

public class WeatherDetail {

    public String date;
    public String week;

    public String temperature;
    public String weather;
    public String wind;
    public int humidity;

}
