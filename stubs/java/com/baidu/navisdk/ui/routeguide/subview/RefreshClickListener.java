/*
 * Stands in for the navigation SDK's click listener of that name: starts a route refresh when
 * the network is up, else shows a toast.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;

import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;

public class RefreshClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;

    public RefreshClickListener(RouteGuideToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(toolbar.context)) {
            toolbar.startRouteRefresh(toolbar.context);
        } else {
            TipTool.onCreateToastDialog(toolbar.context, JarUtils.getResources().getString(
                    cn.zalvovo.pockettranslator.R.id.software));
        }
    }
}
