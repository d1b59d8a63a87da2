/*
 * Looks up data in a SQLite city database file on external storage: city name to weather id,
 * weather id to a weather string, the list of provinces, and the towns in one province. The
 * database handle is static. It is opened once, by the first constructor call, and every query
 * goes through it.
 */
package cn.zalvovo.pockettranslator.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class CityDatabase {

    private static CityDatabase instance;

    private static SQLiteDatabase database;

    /**
     * Opens the file under the www folder of external storage; later constructions reuse the
     * static handle. If the file is absent, openOrCreateDatabase creates an empty one, and queries
     * then fail for lack of tables.
     */
    public CityDatabase(){
        if(database == null){
            File path = Environment.getExternalStorageDirectory();
            String db_path = path.getPath()+"/www/";
            String db_name = "citychina.db";
            String db_filename = db_path + db_name;
            database = SQLiteDatabase.openOrCreateDatabase(db_filename,null);
        }
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static CityDatabase getInstance() {
        if(instance == null){
            instance = new CityDatabase();
        }
        return instance;
    }

    /**
     * Returns the WEATHER_ID of the first row whose CITY matches exactly, or null when none does;
     * String.valueOf turns a null name into the text "null".
     */
    public String getWeatherIdByCity(String cityName){
        String cityId = null;
        Cursor cursor = database.rawQuery("select WEATHER_ID from city_table  where CITY=?", new String[]{String.valueOf(cityName)});
        // On an empty result moveToFirst just returns false, and the count check then skips
        // getString.
        cursor.moveToFirst();
        if(cursor.getCount() > 0){
            cityId =  cursor.getString(0);
        }
        cursor.close();
        return cityId;

    }

    /**
     * Same pattern as getWeatherIdByCity, run against weatherid_table; returns null when nothing
     * matches.
     */
    public String getWeatherByWeatherId(String weatherId){
        String weather = null;
        Cursor cursor = database.rawQuery("select weather from weatherid_table  where weatherid=?", new String[]{String.valueOf(weatherId)});
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            weather =  cursor.getString(0);
        }
        cursor.close();
        return weather;
    }

    /**
     * Returns the PROVINCE values in query order, as an array sized to the row count.
     */
    public String[] listProvinces(){

        Cursor cursor = database.rawQuery("select PROVINCE from province_table", null);
        ArrayList<String> provinceNames = new ArrayList<String>();
        cursor.moveToFirst();
        do{
            provinceNames.add(cursor.getString(0));
        }while(cursor.moveToNext());
        cursor.close();
        return provinceNames.toArray(new String[provinceNames.size()]);

    }

    public String[] listTowns(String provinceName){

        Cursor cursor = database.rawQuery("select TOWN from town_table where PROVINCE = ?", new String[]{String.valueOf(provinceName)});
        ArrayList<String> townNames = new ArrayList<String>();
        // moveToFirst guards the loop, so a province with no towns yields an empty array.
        if(cursor.moveToFirst()) do{
            townNames.add(cursor.getString(0));
        }while(cursor.moveToNext());
        cursor.close();
        return townNames.toArray(new String[townNames.size()]);

    }
}
