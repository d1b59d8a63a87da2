/*
 * PagerAdapter base whose getRealCount gives the item count, or 0 when items is null; the banner
 * listeners use it to map pager positions onto items.
 */
package org.quatetix.library.views.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public abstract class BannerAdapter<T> extends PagerAdapter {
    protected List<T> items;
    private List<View> recycledViews = new LinkedList<View>();

    public int getRealCount() {
        return items != null ? items.size() : 0;
    }

    public abstract String getTitle(int position);
}
