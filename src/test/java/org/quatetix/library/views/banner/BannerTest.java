/*
 * Exercises Banner, a ViewPager carousel with a title view, on Robolectric's paused main looper.
 * The tests check several behaviours: titles follow the current real item, the pager uses a
 * FlingScroller, and auto-flinging starts after a touch and moves one page per looper step. They
 * also check that titles wrap when the adapter repeats items, and that flinging halts once the
 * activity is destroyed. TitleAdapter supplies TextView pages built from a list of strings.
 */
package org.quatetix.library.views.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * items is inherited from BannerAdapter. getCount equals getRealCount unless a subclass
     * overrides it, and pages take position modulo the item count, so repeated pages reuse the
     * same texts.
     */
    static class TitleAdapter extends BannerAdapter<String> {
        TitleAdapter(String... titles) {
            items = Arrays.asList(titles);
        }

        @Override
        public int getCount() {
            return getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            // With three items, position 4 gives 4 % 3 = 1, the second text.
            page.setText(items.get(position % items.size()));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public String getTitle(int position) {
            // Indexes items directly with no modulo, so Banner has to pass a real index from 0 to
            // size - 1. The repeating-pages test below relies on this.
            return items.get(position);
        }
    }

    @Test
    public void showsPagesWithTitleAndFlingsOnAfterATouch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        TitleAdapter adapter = new TitleAdapter("first", "second", "third");
        banner.setAdapter(adapter);
        // The first title is asserted only after this notification and a looper idle.
        adapter.notifyDataSetChanged();
        banner.setDuration(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", banner.titleView.getText().toString());

        // mScroller is ViewPager's private scroller field. It is read by reflection to confirm
        // that Banner installed a FlingScroller.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(banner.pager) instanceof FlingScroller);

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point with no move form a tap, and the test expects
        // auto-flinging to run after it.
        banner.pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // idleFor advances the paused looper's clock by 4100 ms and runs the delayed posts that
        // fall due in that time. One step is expected to move exactly one page, from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(1, banner.pager.getCurrentItem());
        assertEquals("second", banner.titleView.getText().toString());
        // A second 4100 ms step moves on to the third page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals("third", banner.titleView.getText().toString());
    }

    @Test
    public void titleFollowsTheRealItemWhenPagesRepeatTheItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        // Reports three pages per item, nine in all, so the later pages repeat the items.
        TitleAdapter adapter = new TitleAdapter("first", "second", "third") {
            @Override
            public int getCount() {
                return 3 * getRealCount();
            }
        };
        banner.setAdapter(adapter);
        // Page 4 maps to real item 4 % 3 = 1, whose title is "second".
        banner.pager.setCurrentItem(4);
        adapter.notifyDataSetChanged();
        assertEquals("second", banner.titleView.getText().toString());
    }

    @Test
    public void flingingStopsWhenItsScreenIsClosed() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Banner banner = new Banner(controller.get());
        controller.get().setContentView(banner);
        banner.setAdapter(new TitleAdapter("first", "second", "third"));
        // Flinging is started directly, without a touch, so only the teardown below can keep the
        // page at 0.
        banner.pager.startAutoFling();
        // Pausing, stopping and destroying the activity has to cancel the pending fling. Without
        // that, the following 4100 ms step would move the pager to page 1.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(0, banner.pager.getCurrentItem());
    }
}
