package org.quatetix.library.views.slicenoodles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlicedNoodlesExitLayoutTest {

    private static void drag(View view, float toX) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, toX, 12, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 12, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dragPastAThirdLeavesThePageAndAShortDragSpringsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlicedNoodlesExitLayout layout = new SlicedNoodlesExitLayout(activity);
        final List<SlicedNoodlesLayout> exited = new ArrayList<SlicedNoodlesLayout>();
        layout.setSliceExitListener(exited::add);
        layout.addView(new View(activity), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        int width = layout.getWidth();

        drag(layout, width / 4);
        assertEquals(0, layout.getScrollX());
        assertEquals(0, exited.size());

        drag(layout, width / 2);
        assertEquals(-width, layout.getScrollX());
        assertEquals(layout, exited.get(0));
    }
}
