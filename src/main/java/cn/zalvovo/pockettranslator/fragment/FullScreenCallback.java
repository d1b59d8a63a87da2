/*
 * Links entry actions in the pocket entry list to the owner fragment, through a separate activity
 * for full screen and the owner's popup and backdrop view for sharing.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.zalvovo.pockettranslator.activity.FullScnActivity;
import cn.zalvovo.pockettranslator.listener.EntryCallback;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

/**
 * The full-screen action opens the entry full screen; the share action toggles the share popup.
 */
class FullScreenCallback implements EntryCallback {

	final PocketEntryFragment owner;

	FullScreenCallback(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onShowFullScreen(LibraryEntry entry) {
		if (entry != null) {
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), FullScnActivity.class);
			// The entry reaches FullScnActivity under the "fullscreen" extra key.
			intent.putExtra("fullscreen", entry);
			owner.getActivity().startActivity(intent);
		}
	}

	@Override
	public void onShare(LibraryEntry entry) {
		// A null entry keeps the earlier entryDetail, whose chinese text ShareItemClickListener
		// later puts in the message.
		if (entry != null) {
			owner.entryDetail = entry;
		}
		if (owner.sharePopup.isShowing()) {
			owner.sharePopup.dismiss();
		} else {
			owner.sharePopup.showAtLocation(owner.rootView, Gravity.BOTTOM, 0, 0);
			// backView appears with the popup; PopupDismissListener hides it again on dismiss.
			owner.backView.setVisibility(View.VISIBLE);
		}
	}
}
