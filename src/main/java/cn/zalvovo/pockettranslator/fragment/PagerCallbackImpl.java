/*
 * Links weather page events to PocketContentFragment's loading indicator: a location change shows
 * it over all_data, and a finished load hides it.
 */
package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.R;

class PagerCallbackImpl implements WeatherViewListener {

	final PocketContentFragment fragment;

	PagerCallbackImpl(PocketContentFragment contentFragment) {
		fragment = contentFragment;
	}

	@Override
	public void onLoadFinished() {
		fragment.hideLoading();
	}

	@Override
	public void onLocationChanged() {

		fragment.showLoading(R.id.all_data);
	}
}
