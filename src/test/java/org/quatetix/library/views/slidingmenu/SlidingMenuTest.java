/*
 * Drives SlidingMenu through an open, a close and a state restore with a 200 px wide menu.
 * Toggling slides the content sideways by the menu's width, and the listeners hear each transition
 * once. The overlay drawer gets the open progress when the menu is drawn, and the saved hierarchy
 * state brings the menu back open.
 */
package org.quatetix.library.views.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingMenuTest {

    @Test
    public void toggleMovesTheContentAsideAndStateSurvivesARestore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingMenu menu = new SlidingMenu(activity);
        // saveHierarchyState and restoreHierarchyState store and find a view's state by its id, so
        // without an id nothing would be restored.
        menu.setId(7);
        View content = new View(activity);
        menu.setMenu(new View(activity));
        // The menu is child 0. Its 200 px layout width sets how far the content is moved when the
        // menu is open.
        menu.getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams(200, 100));
        menu.setContent(content);
        final List<String> heard = new ArrayList<String>();
        final List<Float> overlay = new ArrayList<Float>();
        menu.setOnOpenedListener(() -> heard.add("opened"));
        menu.setOnClosedListener(() -> heard.add("closed"));
        menu.setOverlayDrawer((canvas, progress) -> overlay.add(progress));
        activity.setContentView(menu);
        shadowOf(Looper.getMainLooper()).idle();

        menu.toggle();
        // One second of looper time lets the open animation finish before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawn with the menu open, the overlay gets the full progress.
        menu.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        assertEquals(Arrays.asList(1f), overlay);
        assertEquals(200f, content.getTranslationX(), 0f);
        SparseArray<Parcelable> saved = new SparseArray<Parcelable>();
        // The state is saved while the menu is open, so restoring it later should reopen the menu.
        menu.saveHierarchyState(saved);

        menu.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, content.getTranslationX(), 0f);
        // Each toggle is reported exactly once, in the order opened then closed.
        assertEquals(Arrays.asList("opened", "closed"), heard);

        // Restoring after the close returns the menu to the saved open state, including the 200 px
        // content offset.
        menu.restoreHierarchyState(saved);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isMenuShowing());
        assertEquals(200f, content.getTranslationX(), 0f);
    }
}
