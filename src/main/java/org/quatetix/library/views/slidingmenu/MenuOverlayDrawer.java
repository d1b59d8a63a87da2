/*
 * Callback contract for drawing an overlay onto a canvas at a given progress value.
 */
package org.quatetix.library.views.slidingmenu;

import android.graphics.Canvas;

public interface MenuOverlayDrawer {
    void drawOverlay(Canvas canvas, float progress);
}
