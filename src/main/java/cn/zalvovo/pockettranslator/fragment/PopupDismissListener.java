/*
 * Hides the owner's backView when the popup it is attached to closes, the counterpart of onShare
 * showing it.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final PocketEntryFragment owner;

	PopupDismissListener(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.backView.setVisibility(View.GONE);
	}
}
