/*
 * Exercises ApiClient failure paths and UpdateChecker with ServerRule's replacement server as
 * proxy. Each call gets a Recorder, which stores the success data or the failure code and marks
 * the finish; await polls the main looper until onFinish has run, so results posted back from the
 * request's background work are seen.
 */
package cn.zalvovo.pockettranslator.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.pockettranslator.ServerRule;
import cn.zalvovo.pockettranslator.util.UpdateChecker;
import stubserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public final ServerRule host = new ServerRule();

    @Test
    public void unreachableServerFails() throws Exception {
        // Stops the server with no delay, so the request finds nothing behind the proxy and must
        // end as SERVER_ERROR with no data.
        host.server.stop(0);
        // The braces make an anonymous subclass, so AppVersionInfo is kept in its generic
        // superclass at run time.
        Recorder<AppVersionInfo> version = new Recorder<AppVersionInfo>() {};
        ApiClient.fetchAppVersion(RuntimeEnvironment.getApplication(), version);
        assertEquals(ResultCode.SERVER_ERROR, version.await().failure);
        assertNull(version.data);
    }

    @Test
    public void successWithoutDataFails() throws Exception {
        // This route replies with code 0 but no data field, and that answer must still count as
        // SERVER_ERROR.
        ReplacementServer.route("nodata.example", (uri, body) -> "{\"code\":0}");
        Recorder<AppVersionInfo> version = new Recorder<AppVersionInfo>() {};
        ApiClient.execute(RuntimeEnvironment.getApplication(), new ApiRequest(ApiClient.ACTION_FETCH_APP_INFO), version, "http://nodata.example/");
        assertEquals(ResultCode.SERVER_ERROR, version.await().failure);
    }

    @Test
    public void updateCheckWithoutListenerWhenCurrent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The installed versionCode is set to 2, the same value the server reports in the last
        // assertion, so the check finds no newer version and runs with a null listener.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        UpdateChecker.checkUpdate(app, null);
        // The next request's answer comes after the check's, so the check has ended by then.
        Recorder<AppVersionInfo> version = new Recorder<AppVersionInfo>() {};
        ApiClient.fetchAppVersion(app, version);
        assertEquals(2, (int) version.await().data.versionCode);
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
            // At most 500 rounds of 20 ms, about 10 seconds; if onFinish never comes, the test
            // fails on the recorded values instead of on a timeout.
            for (int i = 0; i < 500 && !finished; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }
}
