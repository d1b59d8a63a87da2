/*
 * Drives the main screen through its startup work, its tabs and its back-key exit, with ServerRule
 * supplying the replacement server as proxy. The one test empties the phrase table, builds
 * MainActivity, then polls the main looper until both the download-URL preference and a phrase
 * search show results, because that startup work ends off the test thread. It then clicks the home
 * tabs in turn, checking which fragment fills the inner frame and that each page's slide button
 * flips the drawer. frames and pressBack advance the main looper so animations and key handling
 * finish before anything is asserted.
 */
package cn.zalvovo.pockettranslator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quatetix.library.database.SqliteHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.ServerRule;
import cn.zalvovo.pockettranslator.dao.EntryDao;
import cn.zalvovo.pockettranslator.fragment.HomeFragment;
import cn.zalvovo.pockettranslator.fragment.PocketContentFragment;
import cn.zalvovo.pockettranslator.fragment.OnlineTranslateFragment;
import cn.zalvovo.pockettranslator.fragment.SlideMenuFragment;
import cn.zalvovo.pockettranslator.fragment.TravelFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final ServerRule host = new ServerRule();

    @Test
    public void mainScreenRunsItsJobs() throws Exception {
        // The phrase tables outlive a test in this JVM; the preload must fill them itself.
        SqliteHelper.getInstance().delete2("entry_library", null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SharedPreferences prefs = main.getSharedPreferences("mypreference", Context.MODE_PRIVATE);
        // Up to 500 rounds of a 20 ms sleep plus an idle, about 10 seconds; the loop stops early
        // once both results exist, and the assertions below report whichever is still missing.
        for (int i = 0; i < 500 && (prefs.getString("downapp_url", null) == null
                || EntryDao.getInstance().searchEntries("厕所").isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://appcenter.example/pockettranslator.apk", prefs.getString("downapp_url", null));
        assertEquals("请问厕所在哪里？", EntryDao.getInstance().searchEntries("厕所").get(0).chinese);
        FragmentManager fragments = main.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.main_left_drawer_layout) instanceof SlideMenuFragment);
        assertTrue(fragments.findFragmentById(R.id.main_framelayout) instanceof HomeFragment);

        // Each tab shows its page, and the page's slide button toggles the drawer.
        int[] tabs = {R.id.home_rela2, R.id.home_rela3, R.id.home_rela1, R.id.home_rela2};
        // pages[i] is the fragment expected after clicking tabs[i]; home_rela2 comes first and
        // last, so the online page is checked again after the other two tabs have replaced it.
        Class<?>[] pages = {OnlineTranslateFragment.class, TravelFragment.class, PocketContentFragment.class, OnlineTranslateFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = fragments.findFragmentById(R.id.main_framelayout2);
            assertEquals(pages[i], page.getClass());
            page.getView().findViewById(R.id.btn_slide).performClick();
            // Lets the drawer's slide run to its end before isDrawerOpen is read.
            frames(main.getWindow().getDecorView());
            // The drawer starts closed and each slide click toggles it, so after clicks 0 to 3 it
            // is open, closed, open, closed: open exactly when i is even.
            assertEquals(i % 2 == 0, MainActivity.drawerLayout.isDrawerOpen(Gravity.START));
        }

        // The first press only shows the exit hint toast and keeps the activity; the second press
        // finishes it.
        pressBack(main);
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.exit_hint), hint.getText());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
        // The first-run flag is read only after pause, so the assertion covers what MainActivity
        // has stored by the time it pauses.
        controller.pause();
        assertFalse(prefs.getBoolean("first", true));
    }

    /** Draws frames for a second, as the screen would while the drawer slides. */
    private static void frames(View screen) {
        // A 1×1 bitmap is enough, since drawing is only needed so that draw-time work such as
        // computeScroll runs; the image itself is thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            // 60 frames of 16 ms each, roughly one second of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    private static void pressBack(MainActivity main) {
        // A full press, down then up, as a device delivers it; the idle afterwards runs whatever
        // the key handling posted before the caller asserts.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
