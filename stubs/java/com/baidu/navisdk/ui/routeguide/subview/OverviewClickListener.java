/*
 * Stands in for the navigation SDK's click listener of that name: turns the route overview on
 * or off.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

public class OverviewClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;

    public OverviewClickListener(RouteGuideToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        toolbar.setOverviewVisible(!view.isSelected());
    }
}
