/*
 * Runnable that performs a click on the given switch button when it runs.
 */
package org.quatetix.library.views.switchview;

final class ClickTask implements Runnable {
    final SwitchButton button;

    ClickTask(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.performClick();
    }
}
