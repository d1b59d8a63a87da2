/*
 * Stands in for the navigation SDK's map panel: holds whether it is shown and its night mode.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public class MapPanel {

    public boolean shown;
    public boolean nightMode;

    public MapPanel(Context context, View view) {
    }

    public void reset() {
        shown = false;
    }

    public void show() {
        shown = true;
    }

    public void setNightMode(boolean enable) {
        nightMode = enable;
    }
}
