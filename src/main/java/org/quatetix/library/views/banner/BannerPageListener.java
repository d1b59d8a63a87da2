/*
 * Keeps a banner's indicator and title in step with the pager and stops parent views from
 * intercepting its swipes.
 */
package org.quatetix.library.views.banner;

import android.os.Build;
import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final Banner banner;

    BannerPageListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        if (banner.adapter == null) {
            return;
        }
        int realCount = banner.adapter.getRealCount();
        // Maps pager positions onto items, so with three items position 7 becomes 1.
        position = position % realCount;
        banner.indicator.setSeletion(position);
        banner.titleView.setText(banner.adapter.getTitle(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(Build.VERSION.SDK_INT<=10){
            banner.pager.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once a drag starts, the parent may not take over the touch stream, so enclosing
        // scrolling containers do not steal the swipe.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            banner.pager.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
