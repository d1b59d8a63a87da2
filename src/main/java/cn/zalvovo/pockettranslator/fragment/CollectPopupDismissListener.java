/*
 * Runs on every close of the favorites share popup: after a share target tap, on a toggle from
 * onShare, or on an outside touch.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;
import android.widget.PopupWindow;

class CollectPopupDismissListener implements
		PopupWindow.OnDismissListener {

	final CollectFragment fragment;

	CollectPopupDismissListener(CollectFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {

		// Hides the back view shown with the popup.
		fragment.backView.setVisibility(View.GONE);
	}
}
