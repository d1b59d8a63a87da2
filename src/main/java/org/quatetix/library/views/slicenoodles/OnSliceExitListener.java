package org.quatetix.library.views.slicenoodles;

/**
 * Told when a sliced layout has been dragged off the screen.
 */
public interface OnSliceExitListener {
    /**
     * Called after the slide-off animation has ended.
     */
    void onSliceExit(SlicedNoodlesLayout layout);
}
