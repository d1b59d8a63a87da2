package org.quatetix.library.views.slidingmenu;

/**
 * Told of the menu's state (0 opened, 1 closed, 2 secondary opened) and of its movement.
 */
interface MenuStateListener {
    void onMenuStateChanged(int newState);

    /**
     * leftOffsetRatio is leftOffset over the menu width, 0 when that width is 0.
     */
    void onMenuScrolled(int leftOffset, float leftOffsetRatio, int rightOffset);
}
