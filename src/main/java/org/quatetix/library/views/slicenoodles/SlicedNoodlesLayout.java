/*
 * Tracks a touch from its down point and takes the gesture from its children once it becomes a
 * rightward drag. It follows the finger by scrolling, then on release animates off to the right or
 * back home; onSlicedOut is the subclass hook for the slide-out case.
 */
package org.quatetix.library.views.slicenoodles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A layout the user drags sideways to the right: let go past a third of its width it slides off
 * and calls onSlicedOut, otherwise it slides back.
 */
public class SlicedNoodlesLayout extends RelativeLayout {
    private final int touchSlop;
    private float downX;
    private float downY;

    public SlicedNoodlesLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // Intercepts only when the finger has moved right past the touch slop and more
            // sideways than vertically; leftward drags stay with the children.
            return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Clamped at 0 so that a leftward drag never scrolls the layout left.
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative scroll shifts the content right by dx.
                scrollTo((int) -dx, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses integer division: with a width of 900 the threshold is 300, so dx 301
                // slides out and dx 300 slides back.
                slideTo(dx > getWidth() / 3 ? -getWidth() : 0);
                break;
        }
        return true;
    }

    private void slideTo(final int x) {
        // Animates from wherever the drag left the scroll, so the content does not jump.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the non-zero slide-out target reports; returning home stays silent.
                if (x != 0) {
                    onSlicedOut();
                }
            }
        });
        animator.start();
    }

    protected void onSlicedOut() {
    }
}
