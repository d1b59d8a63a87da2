/*
 * Shows tabs by hiding and showing fragments in the content container. The previous tab's fragment
 * is hidden, and the new one is added on first use or shown again otherwise, with the transaction
 * executed at once. The group listener and any fragment that implements OnTabChangeListener are
 * told of every selection, even when it did not change.
 */
package org.quatetix.library.views.tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

public class FragmentHostTabGroup extends FragmentTabGroup {

    public FragmentHostTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void showTab(int position) {
        TabInfo prevTabInfo = null;
        Fragment prevFragment = null;
        Fragment newFragment;
        // Rejects out-of-range positions instead of clamping them.
        if (position < 0 || position >= tabs.size()) {
            throw new IllegalArgumentException("position out of bounds");
        }
        if (position != currentIndex) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // -1 means nothing has been shown yet, so there is nothing to hide.
            if (currentIndex != -1) {
                prevTabInfo = tabs.get(currentIndex);
                prevFragment = findFragment(prevTabInfo.tag);
            }
            if (prevTabInfo != null && prevFragment != null) {
                prevFragment.setMenuVisibility(false);
                prevFragment.setUserVisibleHint(false);
                ft.hide(prevFragment);
            }
            TabInfo newTabInfo = tabs.get(position);
            newFragment = findFragment(newTabInfo.tag);
            if (newTabInfo != null) {
                // The first visit creates the fragment from the tab's class and args and adds it
                // under its tag, so later visits find it.
                if (newFragment == null) {
                    newFragment = Fragment.instantiate(getContext(), newTabInfo.clazz.getName(),
                            newTabInfo.args);
                    ft.add(getContentViewId(), newFragment, newTabInfo.tag);
                } else {
                    newFragment.setMenuVisibility(true);
                    newFragment.setUserVisibleHint(true);
                    ft.show(newFragment);
                }
            }
            currentIndex = position;
            ft.commit();
            // Runs the transaction now so the lookup below finds a newly added fragment.
            getFragmentManager().executePendingTransactions();
        }
        if (tabChangeListener != null)
            tabChangeListener.onTabSelected(position);

        newFragment = findFragment(getTabTag(position));
        if (newFragment != null && newFragment instanceof OnTabChangeListener) {
            ((OnTabChangeListener) newFragment).onTabSelected(position);
        }
    }
}
