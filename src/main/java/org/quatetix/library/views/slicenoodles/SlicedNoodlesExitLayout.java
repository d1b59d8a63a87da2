package org.quatetix.library.views.slicenoodles;

import android.content.Context;

/**
 * A sliced layout that reports the slide off the screen to its exit listener.
 */
public class SlicedNoodlesExitLayout extends SlicedNoodlesLayout {
    private g sliceExitListener;

    public SlicedNoodlesExitLayout(Context context) {
        super(context);
    }

    public void setSliceExitListener(g sliceExitListener) {
        this.sliceExitListener = sliceExitListener;
    }

    @Override
    protected void onSlicedOut() {
        if (sliceExitListener != null) {
            sliceExitListener.a(this);
        }
    }
}
