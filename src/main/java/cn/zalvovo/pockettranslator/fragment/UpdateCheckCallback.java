/*
 * Receives the result of the update check started from the slide menu. An up-to-date app gets a
 * toast. Otherwise a dialog shows the new version's description, with buttons that open the
 * download link or just close.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.app.AlertDialog;
import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.api.AppVersionInfo;
import cn.zalvovo.pockettranslator.util.ToastUtil;
import cn.zalvovo.pockettranslator.util.UpdateListener;

class UpdateCheckCallback implements UpdateListener {

	final LeftMenuItemClickListener clickListener;
	private final View anchorView;

	UpdateCheckCallback(LeftMenuItemClickListener leftmenuitemclicklistener,
			View view) {
		clickListener = leftmenuitemclicklistener;

		anchorView = view;
	}

	@Override
	public void onLatest() {

		ToastUtil.showText(R.string.no_need_update);
	}

	@Override
	public void onUpdate(final AppVersionInfo updateInfo) {
		// The dialog is built with the tapped menu view's context, and its title comes from the
		// slide menu fragment's resources.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				anchorView.getContext())
				.setTitle(
						clickListener.owner.getResources().getString(
								R.string.slidemenu_versionupdate))
				.setMessage(updateInfo.description)
				.setPositiveButton(
						"确定",
						new UpdateConfirmListener(
								UpdateCheckCallback.this, anchorView, updateInfo))
				.setNegativeButton("取消",
						new UpdateCancelListener(UpdateCheckCallback.this));

		builder.create().show();
	}

}
