package cn.zalvovo.pockettranslator.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.pockettranslator.model.ConfigItem;
import cn.zalvovo.pockettranslator.model.WeatherInfo;
import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.startAsProxy();
    }

    @After
    public void stopServer() {
        ReplacementServer.stopProxy(server);
    }

    @Test
    public void fetchesThroughTheServer() throws Exception {
        Recorder<AppVersionInfo> version = new Recorder<AppVersionInfo>() {};
        ApiClient.fetchAppVersion(context, version);
        Recorder<List<ConfigItem>> config = new Recorder<List<ConfigItem>>() {};
        ApiService.fetchRecommendations(context, "ad_official", config);
        Recorder<List<WeatherInfo>> weather = new Recorder<List<WeatherInfo>>() {};
        ApiService.fetchWeather(context, "东京", weather);
        Recorder<List<WeatherInfo>> unknownCity = new Recorder<List<WeatherInfo>>() {};
        ApiService.fetchWeather(context, "火星", unknownCity);

        assertEquals(Integer.valueOf(2), version.await().data.versionCode);
        assertEquals("http://appcenter.example/pockettranslator.apk", version.data.url);
        assertEquals("0.9", config.await().data.get(0).value);
        assertEquals(3, weather.await().data.size());
        assertEquals("东京", weather.data.get(0).cityName);
        assertEquals("22", weather.data.get(0).highTemperature);
        assertEquals(ResultCode.NO_DESC, unknownCity.await().failure);
    }

    @Test
    public void unreachableServerFails() throws Exception {
        server.stop(0);
        Recorder<AppVersionInfo> version = new Recorder<AppVersionInfo>() {};
        ApiClient.fetchAppVersion(context, version);
        assertEquals(ResultCode.SERVER_ERROR, version.await().failure);
        assertNull(version.data);
    }

    static class Recorder<T> extends ApiCallback<T> {
        T data;
        ResultCode failure;
        boolean finished;

        public void onSuccess(Context context, T t) {
            data = t;
        }

        public void onFailure(Context context, ResultCode resultCode) {
            failure = resultCode;
        }

        public void onFinish(Context context, ResultCode resultCode) {
            finished = true;
        }

        Recorder<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !finished; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }
}
