/*
 * Stands in for the navigation SDK's route overview control: its button is added to the
 * toolbar's view and is selected while the overview is on.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class OverviewControl {

    private final ImageButton button;
    public boolean nightMode;

    public OverviewControl(Context context, View view) {
        button = new ImageButton(context);
        ((ViewGroup) view).addView(button);
    }

    public View getView() {
        return button;
    }

    public void setListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void hide() {
        setVisible(false);
    }

    public void show() {
        button.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        button.setVisibility(View.INVISIBLE);
    }

    public void setNightMode(boolean enable) {
        nightMode = enable;
    }

    public void setVisible(boolean visible) {
        button.setSelected(visible);
    }
}
