/*
 * Handles actions on single entries from the favorites list adapter: opening an entry full screen,
 * toggling the share popup, and deleting. A delete reloads the list from CollectionDao and resets
 * the recorded tap.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cn.zalvovo.pockettranslator.activity.FullScnActivity;
import cn.zalvovo.pockettranslator.listener.CollectionCallback;
import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.model.CollectionEntry;

class CollectItemListener implements CollectionCallback {

	final CollectFragment fragment;

	CollectItemListener(CollectFragment collectfragment) {
		this.fragment = collectfragment;

	}

	@Override
	public void onShowFullScreen(CollectionEntry collectionentry) {
		// A null entry is ignored here and in onRemove. onShare still toggles the popup for a null
		// entry.
		if (collectionentry != null) {
			Intent intent = new Intent();

			intent.setClass(fragment.getActivity(), FullScnActivity.class);

			intent.putExtra("fullscreen", collectionentry);

			fragment.getActivity().startActivity(intent);
		}
	}

	@Override
	public void onShare(CollectionEntry entry) {
		// A null entry keeps the previous currentEntry, so a later share quotes that one.
		if (entry != null)
			fragment.currentEntry = entry;

		// Toggles the share popup. Showing it also shows the dimming back view, which
		// CollectPopupDismissListener hides again.
		if (fragment.sharePopup.isShowing())

			fragment.sharePopup.dismiss();

		else {

			// The popup sits at the bottom of the content view.
			fragment.sharePopup.showAtLocation(fragment.contentView, Gravity.BOTTOM, 0, 0);

			fragment.backView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onRemove(CollectionEntry collectionentry) {
		if (collectionentry != null) {

			CollectionDao.getInstance().deleteCollection(collectionentry);

			// The list is read again rather than edited locally, so entries matches what the DAO
			// holds.
			fragment.entries = CollectionDao.getInstance().listCollections();

			fragment.collectAdapter.setEntries(fragment.entries);
			// The old index may point at a different item in the new list, so the recorded tap is
			// cleared.
			fragment.expandedPosition = -1;
		}
	}
}
