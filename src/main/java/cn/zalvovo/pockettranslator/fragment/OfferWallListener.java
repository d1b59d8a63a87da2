/*
 * Logs the offer wall SDK's result for the slide menu, either an error or a successful open. It
 * keeps the click listener but does nothing else with it.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.util.Log;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;

class OfferWallListener implements SelmetiaOfferWallListener {

	final LeftMenuItemClickListener clickListener;

	OfferWallListener(LeftMenuItemClickListener leftmenuitemclicklistener) {
		clickListener = leftmenuitemclicklistener;
	}

	@Override
	public void onError(int code, String message) {
		Log.v("广告墙", "返回失败");
	}

	@Override
	public void onSucceed(Object obj) {
		// The cast to Void succeeds only when obj is null.
		onOfferWallOpened((Void) obj);
	}

	public void onOfferWallOpened(Void void1) {
		Log.v("广告墙", "返回成功");
	}
}
