/*
 * Single-method callback with no arguments, declared alongside the other menu listener interfaces.
 */
package org.quatetix.library.views.slidingmenu;

public interface OnSecondaryMenuClosedListener {
    void onSecondaryClosed();
}
