/*
 * Robolectric tests of DownloadService's resume and retry against a local HttpServer serving
 * 100000 seeded random bytes, with the first ranged answer cut off at half. setUp points the
 * shared singleton at a temporary folder, shortens the retry delay and adds a dynamic-proxy
 * listener. The listener records every callback whose arguments include url as {methodName, arg1,
 * arg2, ...}, so event[k] holds argument k. await() idles the main looper and polls these events.
 */
package com.zennora.sdk.custom.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One service instance is shared by all tests; setUp rewrites its directory and retry settings
     * each time.
     */
    private final DownloadService service = DownloadService.getInstance();
    private final byte[] apk = new byte[100000];
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final List<Object[]> events = new CopyOnWriteArrayList<>();
    private HttpServer host;
    private String url;

    @Before
    public void setUp() throws Exception {
        // A fixed seed gives fixed, non-constant content, so the byte-for-byte check catches
        // misplaced chunks.
        new Random(1).nextBytes(apk);
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/app.apk", exchange -> {
            final String range = exchange.getRequestHeaders().getFirst("Range");
            // Keeps only the digits of the header, so "bytes=50000-" gives 50000.
            final int from = Integer.parseInt(range.replaceAll("\\D", ""));
            ranges.add(range);
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            // The status and Content-Range promise the rest of the file; the first answer then
            // writes only 50000 of the 100000 bytes, so the client sees the body end early.
            exchange.sendResponseHeaders(206, apk.length - from);
            // The first answer breaks off halfway, as a dropped connection does.
            exchange.getResponseBody().write(apk, from, ranges.size() == 1 ? apk.length / 2 : apk.length - from);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        host.start();
        url = "http://127.0.0.1:" + host.getAddress().getPort() + "/app.apk";
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        service.downloadDir = dir.getRoot().getPath();
        service.retryDelayMs = 10;
        // One retry is allowed, enough to fetch the second half of the broken first answer.
        service.maxRetries = 1;
        service.addListener((DownloadListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DownloadListener.class},
                (proxy, method, args) -> {
                    if (args != null && Arrays.asList(args).contains(url)) {
                        // copyOf pads the method name with nulls to args.length + 1 slots, and
                        // arraycopy then fills slots 1 onward.
                        final Object[] event = Arrays.copyOf(new Object[] {method.getName()}, args.length + 1);
                        System.arraycopy(args, 0, event, 1, args.length);
                        events.add(event);
                    }
                    return null;
                }));
    }

    @After
    public void tearDown() {
        host.stop(0);
    }

    private Object[] await(final String name) throws InterruptedException {
        // Up to 3000 polls 10 ms apart, about 30 seconds, before failing with "no" and the
        // callback name.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (final Object[] event : events) {
                if (event[0].equals(name)) {
                    return event;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + name);
    }

    private boolean progressed(final float percent) {
        for (final Object[] event : events) {
            // event[4] is the callback's fourth argument, compared exactly with 50f or 100f.
            if (event[0].equals("onProgress") && (Float) event[4] == percent) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void brokenDownloadResumesFromTempFileAndArrivesWhole() throws Exception {
        // The first request sends "bytes=0-" and gets 50000 bytes; one retry asks for
        // "bytes=50000-" and appends the rest, and onStatusMessage carries the final path.
        service.startDownload(context, url, "app.apk");

        final Object[] done = await("onStatusMessage");
        final File file = new File(dir.getRoot(), "app.apk");
        assertEquals(file.getAbsolutePath(), done[4]);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(Arrays.asList("bytes=0-", "bytes=50000-"), ranges);
        assertEquals(1, await("onRetry")[3]);
        assertTrue(progressed(50f) && progressed(100f));
    }

    @Test
    public void hostIgnoringRangeReplacesThePartialFile() throws Exception {
        host.createContext("/whole.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        url = "http://127.0.0.1:" + host.getAddress().getPort() + "/whole.apk";
        // A 1000-byte temp file is written first; since this host answers 200 with the whole file,
        // the result must be exactly the served bytes with nothing kept from the temp file.
        Files.write(new File(dir.getRoot(), "app.apk.temp").toPath(), Arrays.copyOf(apk, 1000));
        service.startDownload(context, url, "app.apk");

        await("onStatusMessage");
        assertArrayEquals(apk, Files.readAllBytes(new File(dir.getRoot(), "app.apk").toPath()));
    }

    @Test
    public void failingHostEndsInIoError() throws Exception {
        // With the host stopped, the single retry also fails and onError reports code 7.
        host.stop(0);
        service.startDownload(context, url, "app.apk");

        assertEquals(7, await("onError")[3]);
        assertEquals(1, await("onRetry")[3]);
    }
}
