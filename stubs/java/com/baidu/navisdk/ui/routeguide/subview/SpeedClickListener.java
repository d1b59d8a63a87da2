/*
 * Stands in for the navigation SDK's click listener of that name: steps the guidance speed.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public class SpeedClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;

    public SpeedClickListener(RouteGuideToolbar toolbar, Context context) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        toolbar.cycleGuidanceSpeed();
    }
}
