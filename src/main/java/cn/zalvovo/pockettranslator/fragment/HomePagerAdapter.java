/*
 * Supplies the home pager's pages from PocketContentFragment.pageViews, returning each view as its
 * own page key.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class HomePagerAdapter extends PagerAdapter {

	final PocketContentFragment fragment;

	HomePagerAdapter(PocketContentFragment contentFragment) {
		fragment = contentFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container
				.addView(fragment.pageViews.get(position));
		// Position 0 is the weather view and 1 the clock, in the order initViews adds them. An
		// event is logged each time the pager builds a page, not only on taps.
		if (position == 0) {

			Analytics.onEvent(fragment.getActivity(), R.string.user_click_weather);
		} else {
			Analytics.onEvent(fragment.getActivity(), R.string.user_click_clock);
		}
		return fragment.pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container
				.removeView(fragment.pageViews.get(position));

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// This works because instantiateItem returns the page view itself.
		return view == object;
	}

	@Override
	public int getCount() {
		return fragment.pageViews.size();
	}
}
