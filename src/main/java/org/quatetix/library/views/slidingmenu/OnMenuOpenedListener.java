/*
 * Single-method callback; MenuStateDispatcher calls onOpened when the menu state becomes 0.
 */
package org.quatetix.library.views.slidingmenu;

public interface OnMenuOpenedListener {
    void onOpened();
}
