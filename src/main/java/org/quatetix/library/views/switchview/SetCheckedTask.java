/*
 * Runnable that applies a fixed checked value to a switch button, so the change can be posted and
 * delayed.
 */
package org.quatetix.library.views.switchview;

class SetCheckedTask implements Runnable {
    final SwitchButton button;
    private final boolean checked;

    SetCheckedTask(SwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
