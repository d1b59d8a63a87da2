/*
 * Closes the update dialog on cancel; the kept UpdateCheckCallback is not used.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

	final UpdateCheckCallback callback;

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

	UpdateCancelListener(UpdateCheckCallback updatecheckcallback) {
		callback = updatecheckcallback;

	}
}
