/*
 * Single-method callback; MenuStateDispatcher calls onClosed when the menu state becomes 1.
 */
package org.quatetix.library.views.slidingmenu;

public interface OnMenuClosedListener {
    void onClosed();
}
