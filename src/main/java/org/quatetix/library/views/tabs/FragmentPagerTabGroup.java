/*
 * Tab group whose content is a ViewPager with one fragment per tab, supplied by TabPagerAdapter.
 * Page changes drive the tab strip selection, the listeners and currentIndex, and scroll progress
 * slides the strip's indicator unless a jump started by showTab is under way. The pager is an
 * InterceptingViewPager, which asks isTouchOnTab whether a touch lies on a stored view of the
 * current page before taking the gesture.
 */
package org.quatetix.library.views.tabs;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class FragmentPagerTabGroup extends FragmentTabGroup implements
        ViewPager.OnPageChangeListener {
    private TabPagerAdapter pagerAdapter;
    private ViewPager pager;
    private SparseArray<Map<View, Rect>> hitRectsByPage = new SparseArray<Map<View, Rect>>();
    /**
     * Cleared while showTab jumps to another page so the indicator ignores intermediate offsets;
     * restored when scrolling goes idle.
     */
    private boolean offsetTracking = true;

    public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Refreshes each stored Rect from its view's current hit rect and returns true at the first
     * rect that contains the point; with no entry for the current page the result is false.
     */
    boolean isTouchOnTab(int x, int y) {
        Map<View, Rect> hitRects = hitRectsByPage.get(currentIndex);
        if (hitRects != null) {
            for (Map.Entry<View, Rect> entry : hitRects.entrySet()) {
                Rect tmpRect = entry.getValue();
                entry.getKey().getHitRect(tmpRect);
                if (tmpRect.contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected ViewPager createViewPager(Context context) {
        return new InterceptingViewPager(this, context);
    }

    // Page selected
    @Override
    public void onPageSelected(int position) {
        if (tabStrip != null) {
            tabStrip.select(position);
        }
        currentIndex = position;
        if (tabChangeListener != null)
            tabChangeListener.onTabSelected(position);

        Fragment newFragment = findFragment(getTabTag(position));
        if (newFragment != null && newFragment instanceof OnTabChangeListener) {
            ((OnTabChangeListener) newFragment).onTabSelected(position);
        }
    }

    // Page scrolled: moves the tab indicator along with the pager
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (offsetTracking && tabStrip != null && tabStrip.getIndicator() != null) {
            // The indicator moves one indicator width per page: width 120, position 1 and offset
            // 0.5 give 180 px.
            int offsetPixs = (int) (tabStrip.indicator.getWidth() * (position + offset));
            int left = tabStrip.indicator.getLeft();
            tabStrip.indicator.setTag(offsetPixs);
            // offsetLeftAndRight takes a delta, so subtracting the current left moves the
            // indicator to the absolute offset.
            tabStrip.indicator.offsetLeftAndRight(offsetPixs - left);
            tabStrip.indicator.postInvalidate();
        }
    }

    @Override
    protected ViewGroup createContentView() {
        // Uses getFragmentManager, so a child manager from setupInFragment must already be set
        // when setup reaches this point.
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());

        pager = createViewPager(getContext());
        // The pager takes over this view's id, as in the base class.
        pager.setId(getId());
        setId(View.NO_ID);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        return pager;
    }

    // Scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) offsetTracking = true;
    }

    @Override
    protected void showTab(int position) {
        // Clamps instead of throwing; for example, 7 with 3 tabs becomes 2.
        position = Math.max(0, Math.min(position, tabs.size() - 1));
        Fragment newFragment;
        // On the first show the listeners are notified directly here.
        if (currentIndex == -1) {
            if (tabChangeListener != null) {
                tabChangeListener.onTabSelected(position);
            }

            newFragment = findFragment(getTabTag(position));
            if (newFragment != null && newFragment instanceof OnTabChangeListener) {
                ((OnTabChangeListener) newFragment).onTabSelected(position);
            }
        } else if (position != currentIndex) {
            // Only a jump to another page scrolls, and its idle state turns tracking back on.
            offsetTracking = false;
        }
        currentIndex = position;

        pager.setCurrentItem(position);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Hands null to the superclass instead of the saved state.
        super.onRestoreInstanceState(null);
    }

    /**
     * Needs setup to have created the pager first.
     */
    public void setPagerOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    @Override
    public void setup(int gravity, ViewGroup parent) {
        super.setup(gravity, parent);
    }
}
