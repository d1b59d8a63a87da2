/*
 * Checks where SplashActivity leads after its delay. With no "first" flag stored it starts
 * GuideActivity and finishes; once "first" is committed as false, a new splash starts MainActivity
 * instead. Each case advances the main looper by 3 seconds so the delayed start runs before the
 * started intent is read.
 */
package cn.zalvovo.pockettranslator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashLeadsToGuideOnFirstRunThenToMain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash.getSharedPreferences("mypreference", Context.MODE_PRIVATE).edit().putBoolean("first", false).commit();
        splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
