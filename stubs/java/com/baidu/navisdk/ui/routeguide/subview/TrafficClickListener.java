/*
 * Stands in for the navigation SDK's click listener of that name: turns traffic on or off.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

public class TrafficClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;

    public TrafficClickListener(RouteGuideToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        toolbar.toggleTraffic();
    }
}
