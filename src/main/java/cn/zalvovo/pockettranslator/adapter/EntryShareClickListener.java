/*
 * On click, logs user_click_share_words, then passes the search result at the holder's current
 * position to actionListener.onShare. This needs setActionListener to have been called with a
 * non-null listener.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class EntryShareClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

	private final EntryViewHolder holder;

    EntryShareClickListener(SearchResultAdapter adapter, EntryViewHolder holder) {
        this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
        Analytics.logEvent(v.getContext(), R.string.user_click_share_words);
        adapter.actionListener.onShare(adapter.getEntry(holder.position));
	}
}
