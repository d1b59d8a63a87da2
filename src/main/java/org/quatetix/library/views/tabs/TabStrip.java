package org.quatetix.library.views.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The group's row of tab views with an indicator bar under the selected tab; a click on a tab
 * switches to it.
 */
public class TabStrip extends LinearLayout implements View.OnClickListener {
    View indicator;
    private final ViewGroup tabs;
    private TabSwitchListener listener;
    private int selected;

    public TabStrip(Context context, ViewGroup tabs) {
        super(context);
        // Vertical: the tab row sits above the indicator bar.
        setOrientation(VERTICAL);
        this.tabs = tabs;
        // A tabs parent set up elsewhere keeps its place; only its clicks come here.
        if (tabs.getParent() == null) {
            addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Only tabs present now get the listener. Tabs added later do not switch on click.
            tabs.getChildAt(i).setOnClickListener(this);
        }
        indicator = new View(context);
        indicator.setBackgroundColor(0xff33b5e5);
        // The bar is 3 dp tall in pixels, so density 2 gives 6 px.
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
    }

    public void setOnViewSwitchedListener(TabSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switchTo(tabs.indexOfChild(v), true);
    }

    public void switchTo(int index, boolean smoothScroll) {
        select(index);
        if (listener != null) {
            // Called after select, so the strip already shows the new tab.
            listener.onViewSwitched(index, tabs.getChildAt(index));
        }
    }

    public void select(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        selected = index;
        // Drops the offset a pager scroll left, so the bar sits under the selected tab.
        indicator.setTag(null);
        requestLayout();
    }

    public View getIndicator() {
        return indicator;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // One tab wide; placed at the pager's scroll offset (its tag) or under the selected tab.
        int width = getWidth() / Math.max(1, tabs.getChildCount());
        // The tag must be an Integer pixel offset.
        int left = indicator.getTag() != null ? (Integer) indicator.getTag() : selected * width;
        indicator.layout(left, indicator.getTop(), left + width, indicator.getBottom());
    }
}
