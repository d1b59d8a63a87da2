/*
 * Example host: does the navigation engine's part for RouteGuideToolbar. It builds the toolbar's
 * view with the numeric ids the toolbar looks up, creates the toolbar and shows it. BNavConfig is
 * set by the caller first.
 */
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.ui.routeguide.subview.RouteGuideToolbar;
import com.baidu.navisdk.ui.routeguide.subview.SubviewListener;
import com.baidu.navisdk.util.jar.JarUtils;

public class RouteGuideHostExample {

    public static RouteGuideToolbar show(Activity activity) {
        JarUtils.init(activity);
        LinearLayout bar = new LinearLayout(activity);
        // view mode, play, speed, refresh, traffic and bottom buttons
        for (int id : new int[] {2131165304, 2131165294, 2131165295, 2131165296, 2131165299,
                2131165287}) {
            add(bar, new ImageButton(activity), id);
        }
        add(bar, new ProgressBar(activity), 2131165305);
        // the refresh tip, shown only when the toolbar says so
        View tipLayout = add(bar, new LinearLayout(activity), 2131165297);
        tipLayout.setVisibility(View.GONE);
        add((ViewGroup) tipLayout, new ImageView(activity), 2131165298);
        activity.setContentView(bar);
        RouteGuideToolbar toolbar = new RouteGuideToolbar(activity, bar, new SubviewListener() {
        });
        toolbar.show();
        return toolbar;
    }

    private static View add(ViewGroup parent, View view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }
}
