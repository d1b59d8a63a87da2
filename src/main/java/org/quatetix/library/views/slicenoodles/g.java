package org.quatetix.library.views.slicenoodles;

/**
 * Told when a sliced layout has been dragged off the screen.
 */
public interface g {
    void a(SlicedNoodlesLayout layout);
}
