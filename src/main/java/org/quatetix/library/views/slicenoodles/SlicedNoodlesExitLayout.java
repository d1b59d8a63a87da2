package org.quatetix.library.views.slicenoodles;

import android.content.Context;

/**
 * A sliced layout that reports the slide off the screen to its exit listener.
 */
public class SlicedNoodlesExitLayout extends SlicedNoodlesLayout {
    private OnSliceExitListener sliceExitListener;

    public SlicedNoodlesExitLayout(Context context) {
        super(context);
    }

    public void setSliceExitListener(OnSliceExitListener sliceExitListener) {
        this.sliceExitListener = sliceExitListener;
    }

    @Override
    protected void onSlicedOut() {
        // With no listener set, the layout just stays scrolled off the screen.
        if (sliceExitListener != null) {
            sliceExitListener.onSliceExit(this);
        }
    }
}
