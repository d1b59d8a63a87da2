package cn.zalvovo.pockettranslator.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.zalvovo.pockettranslator.ServerRule;

/**
 * Starts the app as Android does: TransApplication (Robolectric creates it from the manifest), then
 * the launcher activity through its launch intent, on a device with external storage mounted and
 * the replacement server as the HTTP proxy.
 * After the splash animation it prints the activity it lands on and the texts on its screen and
 * saves the screen as target/start-screen.png. -Dlauncher.first=false starts as after a first run.
 * Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Rule
    public final ServerRule host = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the launcher activity reads
        // it. By default this is a first run.
        app.getSharedPreferences("mypreference", Context.MODE_PRIVATE).edit()
                .putBoolean("first", Boolean.parseBoolean(System.getProperty("launcher.first", "true"))).commit();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Three seconds of looper time let the splash's timed switch fire. Robolectric only
        // records the next intent, so it is built here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the splash started nothing. The splash screen is then the one captured.
        if (next != null) {
            activity = launch(next);
        }
        // About 2 s of real time for work on real threads, with 10 s of looper time in total to
        // run what they post.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // createBitmap throws on a zero size, so the decor view must have been laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must exist.
        FileOutputStream out = new FileOutputStream("target/start-screen.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved target/start-screen.png");
    }

    private static Activity launch(Intent intent) throws Exception {
        // The intent only names the class. asSubclass fails if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Only shown, non-empty texts are printed. TextView subclasses such as buttons count too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
