/*
 * Supplies the pager with one fragment per tab in the group's list, creating each one from the
 * tab's class and args; the page count follows the list size.
 */
package org.quatetix.library.views.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {
    final FragmentPagerTabGroup group;

    public TabPagerAdapter(FragmentPagerTabGroup group, FragmentManager fm) {
        super(fm);
        this.group = group;
    }

    // Creates the fragment for the given page
    @Override
    public Fragment getItem(int position) {
        // The base adapter calls this only when no fragment exists for the page yet.
        TabInfo info = group.tabs.get(position);
        return Fragment.instantiate(group.getContext(), info.clazz.getName(),
                info.args);
    }

    // Number of pages
    @Override
    public int getCount() {
        return group.tabs.size();
    }
}
