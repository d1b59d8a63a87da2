package org.quatetix.library.views.banner;

import android.database.DataSetObserver;

class BannerDataObserver extends DataSetObserver {
	final Banner banner;
	
    BannerDataObserver(Banner b) {
        this.banner = b;
    }

	@Override
	public void onChanged() {
		// Resets the indicator to the first dot on every data change.
		int realCount = banner.adapter.getRealCount();
		banner.indicator.setCount(realCount);
		// The pager position maps onto the real items as in BannerPageListener.
		int position = banner.pager.getCurrentItem();
		banner.titleView.setText(banner.adapter.getTitle(realCount > 0 ? position % realCount : position));
	}
}
