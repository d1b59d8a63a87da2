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

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public final ServerRule host = new ServerRule();

    @Test
    public void unreachableServerFails() throws Exception {
        host.server.stop(0);
        Recorder<AppVersionInfo> version = new Recorder<AppVersionInfo>() {};
        ApiClient.fetchAppVersion(RuntimeEnvironment.getApplication(), version);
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
