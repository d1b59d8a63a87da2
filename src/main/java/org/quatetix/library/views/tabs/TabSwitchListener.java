package org.quatetix.library.views.tabs;

import android.view.View;

/**
 * Told which tab view the tab strip switched to.
 */
public interface TabSwitchListener {
    /**
     * view is the tab at index, or null when index lies outside the row.
     */
    void onViewSwitched(int index, View view);
}
