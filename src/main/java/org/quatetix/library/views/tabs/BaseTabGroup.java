/*
 * Abstract tab container that lays out an optional tab strip and a content container inside a
 * RelativeLayout. setup rebuilds the children: it finds a tabs parent, creates the strip and the
 * content view, then places the strip at the top or bottom with the content beside it. The content
 * container takes over this view's id, so it can be addressed by that id, and this view loses its
 * id. Selections coming from the strip arrive through onViewSwitched and go to the subclass's
 * showTab.
 */
package org.quatetix.library.views.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class BaseTabGroup extends RelativeLayout implements TabSwitchListener {
    protected int currentTab = 0;
    protected OnTabChangeListener tabChangeListener;
    protected TabStrip tabStrip;
    protected ViewGroup contentView;

    public BaseTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getContentViewId() {
        return contentView.getId();
    }

    protected TabStrip createTabStrip(ViewGroup parent) {
        TabStrip tabStrip = new TabStrip(getContext(), parent);
        tabStrip.setOnViewSwitchedListener(this);
        // Fixed id that the content view's layout rule uses as its anchor.
        tabStrip.setId(10000);
        return tabStrip;
    }

    @Override
    public void onViewSwitched(int index, View view) {
        showTab(index);
    }

    protected ViewGroup createContentView() {
        ViewGroup container = new FrameLayout(getContext());
        // Moves the id to the container; after this getId() returns NO_ID, so a second setup call
        // throws.
        container.setId(getId());
        setId(View.NO_ID);
        return container;
    }

    protected abstract void showTab(int position);

    public void setCurrentTab(int position) {
        setCurrentTab(position, false);
    }

    /**
     * With a strip, the strip is asked to switch; without one, the tab is shown and the listener
     * is called directly.
     */
    public void setCurrentTab(int position, boolean smoothScroll) {
        if (tabStrip != null) {
            tabStrip.switchTo(position, smoothScroll);
        } else {
            showTab(position);
            if (tabChangeListener != null) {
                tabChangeListener.onTabSelected(position);
            }
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    public void setup() {
        setup(0);
    }

    public void setup(int gravity) {
        setup(gravity, null);
    }

    public void setup(int gravity, ViewGroup parent) {
        if (getId() == View.NO_ID) {
            throw new IllegalArgumentException(String.format("%s id could not be none...",
                    getClass().getName()));
        }

        // Looked up before removeAllViews, while the child is still attached and can be found.
        ViewGroup defaultParent = (ViewGroup) findViewById(android.R.id.tabs);

        removeAllViews();
        if (parent == null) {
            parent = defaultParent;
        }
        if (parent != null) {
            tabStrip = createTabStrip(parent);
        }
        contentView = createContentView();

        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (tabStrip != null) {
            LayoutParams tabParams = new android.widget.RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Mode 1 puts the tab strip on top, any other value at the bottom
            tabParams.addRule(gravity == 1 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The content fills the remaining space, below or above the strip's id.
            contentParams.addRule(gravity == 1 ? RelativeLayout.BELOW
                    : RelativeLayout.ABOVE, 10000);

            addView(tabStrip, tabParams);
        }
        addView(contentView, contentParams);
    }
}
