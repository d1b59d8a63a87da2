/*
 * On click, logs user_click_amplify_words, then passes the search result at the holder's current
 * position to the adapter's actionListener.onShowFullScreen. setActionListener must have been
 * called first, otherwise actionListener is null and the click throws.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

class EntryAmplifyClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

    private final EntryViewHolder holder;

    EntryAmplifyClickListener(SearchResultAdapter adapter, EntryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(v.getContext(), R.string.user_click_amplify_words);
        adapter.actionListener.onShowFullScreen(adapter.getEntry(holder.position));
    }
}
