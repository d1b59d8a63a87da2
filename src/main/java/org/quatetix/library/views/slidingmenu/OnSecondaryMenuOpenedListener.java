/*
 * Single-method callback; MenuStateDispatcher calls onSecondaryOpened when the menu state becomes
 * 2.
 */
package org.quatetix.library.views.slidingmenu;

public interface OnSecondaryMenuOpenedListener {
    void onSecondaryOpened();
}
