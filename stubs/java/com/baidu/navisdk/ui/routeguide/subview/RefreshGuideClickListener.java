/*
 * Stands in for the navigation SDK's click listener of that name: hides the refresh tip and
 * records that it was seen.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

import com.baidu.navisdk.util.common.PreferenceHelper;

public class RefreshGuideClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;
    private final PreferenceHelper preferenceHelper;

    public RefreshGuideClickListener(RouteGuideToolbar toolbar, PreferenceHelper preferenceHelper) {
        this.toolbar = toolbar;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public void onClick(View view) {
        toolbar.refreshTipLayout.setVisibility(View.GONE);
        preferenceHelper.putBoolean("sp_net_refresh_newbie_guide", false);
    }
}
