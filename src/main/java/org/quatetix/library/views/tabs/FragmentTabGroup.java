/*
 * Adds a list of fragment-backed tabs and fragment manager access to the tab group base. The
 * manager is taken lazily from the hosting FragmentActivity unless setupInFragment has already
 * installed a parent fragment's child manager; subclasses use it to find fragments by tab tag.
 * currentIndex stays at -1 until a tab is shown.
 */
package org.quatetix.library.views.tabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTabGroup extends BaseTabGroup {
    protected int currentIndex = -1;
    protected List<TabInfo> tabs = new ArrayList<TabInfo>();
    private FragmentManager fragmentManager;

    public FragmentTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected Fragment findFragment(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }

    protected FragmentManager getFragmentManager() {
        if (fragmentManager == null) {
            // The cast requires the context to be a FragmentActivity when no manager was set.
            fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Adds a tab shown by a fragment of the given class, made with args and found by tag; add
     * tabs before setup.
     */
    public void addTab(String tag, Class<?> clazz, Bundle args) {
        TabInfo info = new TabInfo();
        info.tag = tag;
        info.clazz = clazz;
        info.args = args;
        tabs.add(info);
    }

    public String getTabTag(int index) {
        TabInfo info = tabs.get(index);
        return info != null ? info.tag : null;
    }

    public void setupInFragment(Fragment parent, int gravity) {
        setupInFragment(parent, gravity, null);
    }

    public void setupInFragment(Fragment parent, int gravity, ViewGroup container) {
        // Set before super.setup so that creating the content already uses the child manager.
        fragmentManager = parent.getChildFragmentManager();
        super.setup(gravity, container);
    }
}
