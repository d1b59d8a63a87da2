/*
 * Shows the chinese text of the history entry at the given position. It reads the adapter's
 * current items when bind runs, so text must already be assigned.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.widget.TextView;

import cn.zalvovo.pockettranslator.model.HistoryEntry;

class SearchHistoryViewHolder {

    final SearchHistoryAdapter adapter;

    TextView text;

    SearchHistoryViewHolder(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    public void bind(int position) {
        HistoryEntry entry = adapter.items.get(position);
        text.setText(entry.chinese);
    }
}
