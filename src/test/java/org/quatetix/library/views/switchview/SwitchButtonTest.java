/*
 * Checks SwitchButton's touch handling. A quick tap flips the state, a held drag settles on
 * whichever side of the middle it ends, and the change listener hears only actual changes. The
 * touch helper replays one gesture and then runs a second of main-looper time so the settle
 * animation can finish.
 */
package org.quatetix.library.views.switchview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
public class SwitchButtonTest {

    /**
     * All events share one downTime, and heldMillis sets the up event's time: 30 ms for the tap
     * below and 500 ms for the drags. A move is sent only when the finger travels, and y stays at
     * 40.
     */
    private static void touch(SwitchButton button, float fromX, float toX, long heldMillis) {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 40, 0));
        if (toX != fromX) {
            button.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, toX, 40, 0));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + heldMillis, MotionEvent.ACTION_UP, toX, 40, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tapTogglesAndDragSettlesByTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        SwitchButton button = new SwitchButton(activity);
        root.addView(button);
        activity.setContentView(root);
        final List<Boolean> heard = new ArrayList<Boolean>();
        button.setOnCheckedChangeListener((view, checked) -> heard.add(checked));
        shadowOf(Looper.getMainLooper()).idle();
        // The switch_mask bitmap (80 px wide) gives the view its width.
        assertEquals(80, button.getWidth());

        // Checked sits at the left end (x 15), unchecked at the right (x 65); the middle is 40.
        touch(button, 65, 65, 30);
        // A 30 ms tap at the unchecked end turns the switch on, and the listener hears true.
        assertTrue(button.isChecked());
        // A drag from 15 to 35 ends left of the middle at 40, so the switch stays checked and
        // nothing new is heard.
        touch(button, 15, 35, 500);
        assertTrue(button.isChecked());
        // Ending at 70, past the middle, settles the switch unchecked, so heard now holds true
        // then false.
        touch(button, 15, 70, 500);
        assertEquals(Arrays.asList(true, false), heard);
        // A drag from 65 that ends at 20, left of 40, settles back to checked.
        touch(button, 65, 20, 500);
        assertEquals(Arrays.asList(true, false, true), heard);
    }
}
