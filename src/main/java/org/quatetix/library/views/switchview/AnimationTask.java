/*
 * Repeating animation tick: while the button's animating flag stays set, each run advances one
 * step and then reposts itself.
 */
package org.quatetix.library.views.switchview;

final class AnimationTask implements Runnable {
    final SwitchButton button;

    AnimationTask(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.animating) {
            button.stepAnimation();
            MainThreadPoster.postToMainThread(this);
        }
    }
}
