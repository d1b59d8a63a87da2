/*
 * Applies the ad-switch config fetched by SlideMenuFragment to its menu adapter. For a config item
 * keyed by the fragment's channel id, a value containing the app's version name sets the adapter
 * count to 4, any other value sets 5, and the list is redrawn. Failure and finish do nothing, so
 * the count stays as it was.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Context;
import android.util.Log;

import cn.zalvovo.pockettranslator.model.ConfigItem;
import cn.zalvovo.pockettranslator.api.ApiCallback;
import cn.zalvovo.pockettranslator.api.ResultCode;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

import java.util.List;

class AdSwitchCallback extends ApiCallback<List<ConfigItem>> {

	final SlideMenuFragment fragment;

	@Override
	public void onFailure(Context context, ResultCode resultCode) {

	}

	@Override
	public void onFinish(Context context, ResultCode resultCode) {

	}

	AdSwitchCallback(SlideMenuFragment slidemenufragment) {
		this.fragment = slidemenufragment;
	}

	@Override
	public void onSuccess(Context context, List<ConfigItem> data) {
		Log.v("广告开关===", "进入" + data);
		if (data != null) {
			for (ConfigItem configItem : data) {
				if (configItem.keyName.equals(fragment.channelId)) {
					// This is a substring test: with version "1.1", a value "1.0,1.1" gives 4, and
					// so would "1.10". If several items match, the last one wins.
					if (configItem.value
							.indexOf(BrowserUtil.versionName) != -1) {
						Log.v("GONE", "GONE");
						fragment.menuAdapter.count = 4;
						fragment.menuAdapter.notifyDataSetChanged();
					} else {
						Log.v("GONE", "VISIBLE");
						fragment.menuAdapter.count = 5;
						fragment.menuAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}
}
