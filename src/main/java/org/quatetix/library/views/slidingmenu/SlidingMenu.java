/*
 * Stacks a menu beneath a content view and reveals the menu by animating the content's translation
 * to the menu's width and back. Each frame reports the offset and the open fraction, and the end
 * of a move reports the new state. The target state is stored before the move starts, survives
 * save and restore, and is re-applied by onLayout while no move runs. setMenu and setContent must
 * come before any move, because moves read both views.
 */
package org.quatetix.library.views.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A content view above a menu view; showing the menu slides the content aside by the menu's
 * width.
 */
public class SlidingMenu extends FrameLayout {
    OnMenuOpenedListener openListener;
    OnMenuClosedListener closeListener;
    // No secondary menu is held here, so this stays unset.
    OnSecondaryMenuOpenedListener secondaryOpenListener;
    /**
     * Scroll and state events go to this dispatcher, which is built with this layout.
     */
    private final MenuStateListener stateListener = new MenuStateDispatcher(this);
    private MenuOverlayDrawer overlayDrawer;
    private View menu;
    private View content;
    private ValueAnimator animator;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMenu(View menu) {
        this.menu = menu;
        // Index 0 puts the menu first, so it is drawn beneath the content.
        addView(menu, 0);
    }

    public void setContent(View content) {
        this.content = content;
        addView(content);
    }

    public void setOnOpenedListener(OnMenuOpenedListener listener) {
        openListener = listener;
    }

    public void setOnClosedListener(OnMenuClosedListener listener) {
        closeListener = listener;
    }

    public void setOverlayDrawer(MenuOverlayDrawer overlayDrawer) {
        this.overlayDrawer = overlayDrawer;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        moveContent(true);
    }

    public void showContent() {
        moveContent(false);
    }

    private void moveContent(final boolean showMenu) {
        if (animator != null) {
            // A move cut short reports no state.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Set at once, so isMenuShowing and toggle see the target state even mid-move.
        menuShowing = showMenu;
        // Read when the move starts; an unmeasured menu has width 0, so showing it then moves
        // nothing.
        final float width = menu.getWidth();
        // Starting from the current translation lets a reversed move continue smoothly from
        // mid-way.
        animator = ValueAnimator.ofFloat(content.getTranslationX(), showMenu ? width : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (Float) animation.getAnimatedValue();
                content.setTranslationX(offset);
                // Example: a width of 600 at offset 300 reports (300, 0.5, 0), and the width guard
                // avoids dividing by zero.
                stateListener.onMenuScrolled((int) offset, width > 0 ? offset / width : 0, 0);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                // 0 means opened and 1 means closed, matching MenuStateListener.
                stateListener.onMenuStateChanged(showMenu ? 0 : 1);
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Puts the content back where the state says, e.g. after a restore.
        if (animator == null && content != null && menu != null) {
            // Done only while no move runs, so layout passes do not fight the animator.
            content.setTranslationX(menuShowing ? menu.getWidth() : 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (overlayDrawer != null && content != null && menu != null && menu.getWidth() > 0) {
            // Drawn after the children, with the open fraction running from 0 to 1.
            overlayDrawer.drawOverlay(canvas, content.getTranslationX() / menu.getWidth());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), menuShowing ? 1 : 0);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from this class's onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        menuShowing = savedState.getItem() == 1;
        // Triggers onLayout, which moves the content to the restored position.
        requestLayout();
    }
}
