/*
 * Runs both FragmentTabGroup kinds through the same setup of two tabs, each backed by a plain
 * Fragment, and clicks the second tab view. The host group should show one fragment and hide the
 * other. The pager group should move its ViewPager, whose fragment tags are built from the group's
 * id and page index.
 */
package org.quatetix.library.views.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabGroupTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity and an
     * empty listener log.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Integer> heard = new ArrayList<Integer>();
    private LinearLayout tabs;

    /**
     * Shared wiring for both tests. The tab views sit in a child with id android.R.id.tabs, one
     * TextView per addTab, and a click on child i is expected to select tab i. Id 42 is what the
     * pager test later finds as the ViewPager and sees in the fragment tag.
     */
    private FragmentTabGroup setUp(FragmentTabGroup group) {
        group.setId(42);
        tabs = new LinearLayout(activity);
        tabs.setId(android.R.id.tabs);
        tabs.addView(new TextView(activity));
        tabs.addView(new TextView(activity));
        group.addView(tabs);
        group.addTab("one", Fragment.class, null);
        group.addTab("two", Fragment.class, null);
        group.setOnTabChangeListener(index -> heard.add(index));
        group.setup(1);
        activity.setContentView(group);
        shadowOf(Looper.getMainLooper()).idle();
        return group;
    }

    @Test
    public void hostGroupShowsOneTabsFragmentAndHidesTheOther() {
        // setCurrentTab(0) runs after setUp, so the listener hears 0 before the click adds 1.
        setUp(new FragmentHostTabGroup(activity, null)).setCurrentTab(0);
        tabs.getChildAt(1).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Both fragments stay in the manager and can be found by their tags; only the first one is
        // hidden.
        assertTrue(fm.findFragmentByTag("one").isHidden());
        assertFalse(fm.findFragmentByTag("two").isHidden());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertEquals(Arrays.asList(0, 1), heard);
    }

    @Test
    public void pagerGroupPagesBetweenTabs() {
        setUp(new FragmentPagerTabGroup(activity, null)).setCurrentTab(0);
        tabs.getChildAt(1).performClick();
        // Running the main looper lets the page change complete before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(42)).getCurrentItem());
        // The tag has the android:switcher:<view id>:<index> form used by the support
        // FragmentPagerAdapter, with 42 as the pager's id and 1 as the page.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:42:1"));
        assertEquals(Arrays.asList(0, 1), heard);
    }
}
