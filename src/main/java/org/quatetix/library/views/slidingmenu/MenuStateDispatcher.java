/*
 * Passes menu state changes on to the owner's open, close or secondary-open listener. State 0
 * calls the opened listener, 1 the closed listener and 2 the secondary-opened listener; scroll
 * events are ignored.
 */
package org.quatetix.library.views.slidingmenu;

class MenuStateDispatcher implements MenuStateListener {
    final SlidingMenu owner;

    MenuStateDispatcher(SlidingMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuStateChanged(int newState) {
        // Listener fields are read on each call, so listeners set on the owner later still receive
        // events.
        if (newState == 0 && owner.openListener != null) {
            owner.openListener.onOpened();

        } else if (newState == 1 && owner.closeListener != null) {
            owner.closeListener.onClosed();

        } else if (newState == 2 && owner.secondaryOpenListener != null) {
            owner.secondaryOpenListener.onSecondaryOpened();

        }
    }

    @Override
    public void onMenuScrolled(int leftOffset, float leftOffsetRatio, int rightOffset) {
    }
}
