/*
 * Hides the fragment's backView whenever the share popup closes, undoing what
 * SentenceActionListener.onShare shows when it opens the popup.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;
import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {

	final SearchFragment fragment;

	SharePopupDismissListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.backView.setVisibility(View.GONE);
	}
}
