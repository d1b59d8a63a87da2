package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.adapter.AdListener;

class SlideMenuAdListener implements AdListener {

	final SlideMenuFragment fragment;

	/**
	 * Keeps the fragment. onAdEvent currently reacts to nothing.
	 */
	SlideMenuAdListener(SlideMenuFragment slidemenufragment1) {
		this.fragment = slidemenufragment1;
	}

	@Override
	public void onAdEvent() {
	}

}
