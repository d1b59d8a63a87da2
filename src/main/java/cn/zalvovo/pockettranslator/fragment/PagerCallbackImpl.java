package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.R;

class PagerCallbackImpl implements WeatherViewListener {

	final HomeFragment2 fragment;

	PagerCallbackImpl(HomeFragment2 homefragment2) {
		fragment = homefragment2;
	}

	@Override
	public void onLoadFinished() {
		// Loading is shown on a location change and hidden when the page data finishes.
		fragment.hideLoading();
	}

	@Override
	public void onLocationChanged() {

		fragment.showLoading(R.id.all_data);
	}
}
