/*
 * Stands in for the navigation SDK's click listener of that name: recentres the map on the
 * current location when there is one.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

import com.baidu.navisdk.ui.routeguide.control.LocationHolder;

public class BottomClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;

    public BottomClickListener(RouteGuideToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        if (LocationHolder.getInstance().getCurrentLocation() != null) {
            toolbar.centerOnCurrentLocation();
        } else {
            toolbar.onIdle();
        }
    }
}
