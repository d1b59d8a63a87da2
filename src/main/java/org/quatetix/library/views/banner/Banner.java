/*
 * Composite view that inflates a layout holding an AutoFlingPager, a GalleryIndicator and a title,
 * and wires them together. The pager gets a BannerPageListener that keeps the indicator and title
 * in step with the selected page. setAdapter registers a BannerDataObserver that resets them when
 * the data changes. Both helpers read this class's package-private fields directly.
 */
package org.quatetix.library.views.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.quatetix.library.LayoutIds;
import org.quatetix.library.ViewIds;

public class Banner extends LinearLayout {
    AutoFlingPager pager;
    GalleryIndicator indicator;
    TextView titleView;
    BannerAdapter<?> adapter;
    private RelativeLayout indicatorLayout;

    public Banner(Context context) {
        super(context);
        initView(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new BannerPageListener(this);
    }

    /**
     * The pager starts with a 1000 ms scroll duration here; setDuration can change it later.
     */
    private void initView(Context ctx) {
        LayoutInflater.from(getContext()).inflate(
                LayoutIds.ad_banner, this, true);
        pager = (AutoFlingPager) this.findViewById(ViewIds.pager_adbanner);
        pager.setOnPageChangeListener(createPageChangeListener());
        pager.setDuration(1000);
        indicator = (GalleryIndicator) this.findViewById(ViewIds.indicator);
        titleView = (TextView) this.findViewById(ViewIds.tv_title);
        indicatorLayout = (RelativeLayout) this.findViewById(ViewIds.indicator_layout);
    }

    /**
     * Each call registers a new observer on the given adapter, and none is removed from a previous
     * adapter.
     */
    public void setAdapter(BannerAdapter<?> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new BannerDataObserver(this));
    }

    public void setDuration(int duration) {
        pager.setDuration(duration);
    }

    /**
     * Clicks are registered on the pager instead of on the banner itself.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        pager.setOnClickListener(l);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        ViewGroup.LayoutParams indicatorLayoutParams = indicator.getLayoutParams();
        // With the title shown the indicator is 100 dp wide; otherwise it takes the full width.
        // The existing params object is changed in place.
        if (visibility == View.VISIBLE) {
            indicatorLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, titleView.getContext().getResources().getDisplayMetrics());
        } else {
            indicatorLayoutParams.width = LayoutParams.MATCH_PARENT;
        }
    }

}
