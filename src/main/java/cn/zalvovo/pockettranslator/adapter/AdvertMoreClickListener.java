/*
 * Handles a click on the "more" advert slot. It first calls the callback's onAdEvent, then logs
 * the user_click_recommend_more analytics event. A null callback would throw before anything is
 * logged.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class AdvertMoreClickListener implements View.OnClickListener {

    final AdvertViewHolder holder;

	private final AdListener callback;

	AdvertMoreClickListener(AdvertViewHolder holder, AdListener callback) {
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onAdEvent();
		Analytics.logEvent(v.getContext(), R.string.user_click_recommend_more);
	}
}
