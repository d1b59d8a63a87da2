/*
 * Checks that RemoteImageLoader fetches an image over HTTP and puts it into an ImageView. A local
 * HttpServer serves the bytes of a PNG resource and the loader is pointed at it. The test then
 * polls the main looper until a drawable appears and checks the bitmap's width.
 */
package org.quatetix.library.image.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteImageLoaderTest {

    @Test
    public void displayShowsTheServedImage() throws Exception {
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/switch_mask.png"));
        // Port 0 lets the system pick a free port; the real one is read back through getAddress
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            // The declared length equals the body size, so the client gets a complete fixed-length
            // response.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImageView view = new ImageView(activity);
            RemoteImageLoader.getInstance().display(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png", view);
            // Each round sleeps 50 ms so the load can progress, then runs the tasks queued on the
            // main looper. After at most 200 rounds, about 10 seconds, the assertion runs whether
            // or not a drawable has appeared.
            for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // 80 is the served PNG's width. A drawable that is still null after the polling fails
            // here with an exception instead of a clean assertion message.
            assertEquals(80, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        } finally {
            // stop(0) shuts the server down without waiting, and the finally block runs it even
            // when the assertion fails.
            server.stop(0);
        }
    }
}
