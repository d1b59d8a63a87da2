package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.adapter.AdListener;

class SlideMenuAdListener implements AdListener {

	final SlideMenuFragment fragment;

	/**
	 * Keeps the fragment. onAdEvent currently reacts to nothing.
	 */
	SlideMenuAdListener(SlideMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdEvent() {
	}

}
