/*
 * ViewPager that declines to intercept touches landing on a tab region reported by its group, so
 * those views keep the gesture; all other touches use the normal paging interception.
 */
package org.quatetix.library.views.tabs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

class InterceptingViewPager extends ViewPager {
    final FragmentPagerTabGroup group;

    public InterceptingViewPager(FragmentPagerTabGroup group, Context context) {
        super(context);
        this.group = group;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return group.isTouchOnTab((int) event.getX(), (int) event.getY()) ? false : super
                .onInterceptTouchEvent(event);
    }
}
