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
		banner.indicator.setCount(banner.adapter.getRealCount());
		banner.titleView.setText(banner.adapter.getTitle(banner.pager.getCurrentItem()));
	}
}
