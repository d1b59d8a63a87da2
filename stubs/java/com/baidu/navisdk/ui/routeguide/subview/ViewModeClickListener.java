/*
 * Stands in for the navigation SDK's click listener of that name: switches the map between the
 * 3D car view and the 2D north-up view.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;

import cn.zalvovo.pockettranslator.R;

public class ViewModeClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;

    public ViewModeClickListener(RouteGuideToolbar toolbar, Context context) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        boolean north2D = toolbar.viewMode == 1;
        RouteGuideFSM.getInstance().currentState = north2D ? "North2D" : "Car3D";
        toolbar.setViewMode(north2D ? R.drawable.selector_trans_option : R.drawable.s22);
    }
}
