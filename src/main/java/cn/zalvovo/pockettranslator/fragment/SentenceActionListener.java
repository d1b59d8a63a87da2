/*
 * Handles the full-screen and share actions of a search result row. onShowFullScreen starts
 * FullScnActivity with the entry as an extra under the key "fullscreen". onShare stores the entry
 * in fragment.selectedResult and toggles the share popup at the bottom of the fragment's root
 * view. It relies on sharePopup having been built by SearchFragment.createContentView.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.zalvovo.pockettranslator.activity.FullScnActivity;
import cn.zalvovo.pockettranslator.listener.EntryCallback;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

/**
 * 
 * @ClassName: SentenceActionListener
 * @Description: 查询结果条目的全屏和分享操作
 * 
 */
class SentenceActionListener implements EntryCallback {
	final SearchFragment fragment;

	SentenceActionListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShowFullScreen(LibraryEntry entry) {
		// full screen
		if (entry != null) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), FullScnActivity.class);
			intent.putExtra("fullscreen", entry);
			fragment.getActivity().startActivity(intent);
		}
	}

	@Override
	public void onShare(LibraryEntry entry) {
		// 分享给好友
		if (entry != null) {
			// A null entry leaves the earlier selectedResult in place, and the share text then
			// uses that earlier entry.
			fragment.selectedResult = entry;
		}
		if (fragment.sharePopup.isShowing()) {
			fragment.sharePopup.dismiss();
		} else {
			fragment.sharePopup.showAtLocation(fragment.rootView,
					Gravity.BOTTOM, 0, 0);
			// backView is hidden again by SharePopupDismissListener when the popup closes.
			fragment.backView.setVisibility(View.VISIBLE);
		}
	}
}
