package cn.zalvovo.pockettranslator;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ReplacementServer;

/**
 * Around each test, what the app finds on a device: the replacement server as the HTTP proxy and
 * external storage mounted (MainActivity copies the city database there).
 */
public class ServerRule extends ExternalResource {

    public HttpServer server;

    @Override
    protected void before() throws Exception {
        // Started before each test.
        server = ReplacementServer.startAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void after() {
        // after runs even when the test fails, so each test gets a fresh proxy.
        ReplacementServer.stopProxy(server);
    }
}
