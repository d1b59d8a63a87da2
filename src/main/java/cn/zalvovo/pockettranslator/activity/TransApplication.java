/*
 * Initialises the app's libraries once per process, before any activity starts: image loader,
 * speech utility, SQLite helper, toast helper, analytics, the map SDK and location. It then
 * requests a location fix whose CityNameCallback fills BrowserUtil.cityName.
 */
package cn.zalvovo.pockettranslator.activity;

import android.app.Application;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.f.LocationController;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.ImageLoaderSetup;
import cn.zalvovo.pockettranslator.util.ToastUtil;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;

import org.quatetix.library.database.SqliteHelper;
import org.quatetix.library.image.ImageLoader;

public class TransApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().setTimeout(5 * 1000);
        ImageLoaderSetup.init(this);
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        SqliteHelper.setup(getApplicationContext(), "pockettrans.db", false, R.raw.dbscript, 1);
        ToastUtil.init(this, R.layout.toast, android.R.id.message);
        Analytics.report(this);
        SDKInitializer.initialize(this);
        LocationController.getInstance().init();
        // The location request comes only after SDKInitializer and LocationController.init have
        // run.
        LocationController.getInstance().requestLocation(this, new CityNameCallback(this), false);
    }
}
