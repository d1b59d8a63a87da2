/*
 * Stands in for the navigation SDK's click listener of that name: pauses or resumes guidance.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public class PlayClickListener implements View.OnClickListener {

    private final RouteGuideToolbar toolbar;
    private final Context context;

    public PlayClickListener(RouteGuideToolbar toolbar, Context context) {
        this.toolbar = toolbar;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        toolbar.togglePlayState(context);
    }
}
