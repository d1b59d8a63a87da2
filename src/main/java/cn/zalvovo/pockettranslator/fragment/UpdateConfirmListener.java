/*
 * Confirm button of the update dialog: opens the new version's URL through BrowserUtil with the
 * tapped menu view's context.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.DialogInterface;
import android.view.View;

import cn.zalvovo.pockettranslator.api.AppVersionInfo;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

class UpdateConfirmListener implements
		android.content.DialogInterface.OnClickListener {

	final UpdateCheckCallback callback;
	private final AppVersionInfo updateInfo;
	private final View anchorView;

	UpdateConfirmListener(UpdateCheckCallback updatecheckcallback,
			View paramView, AppVersionInfo appversioninfo) {
		callback = updatecheckcallback;

		anchorView = paramView;
		updateInfo = appversioninfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		// No dismiss call is needed, because AlertDialog closes itself after a button click.
		BrowserUtil.openUrl(anchorView.getContext(),
				updateInfo.url);
	}
}
