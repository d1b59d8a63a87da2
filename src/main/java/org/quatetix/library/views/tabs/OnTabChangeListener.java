/*
 * Callback that receives the index of a newly selected tab from the tab groups.
 */
package org.quatetix.library.views.tabs;

public interface OnTabChangeListener {
    void onTabSelected(int index);
}
