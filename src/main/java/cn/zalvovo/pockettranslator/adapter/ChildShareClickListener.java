/*
 * Click handler for a child row's share button. It records an analytics event and passes the entry
 * the holder currently points at to the adapter callback's onShare.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvovo.pockettranslator.R;

/**
 * Logs the click, then passes the child's entry to the listener's onShare.
 */
class ChildShareClickListener implements OnClickListener {

    final EntryListAdapter adapter;
    private final ChildViewHolder holder;

    ChildShareClickListener(EntryListAdapter entrylistadapter, ChildViewHolder childviewholder) {
        adapter = entrylistadapter;
        holder = childviewholder;
    }

    @Override
    public void onClick(View view) {
        cn.zalvovo.pockettranslator.util.Analytics.logEvent(view.getContext(), R.string.user_click_share_words);
        // Indexes are read when clicked, not when the listener was attached, so a recycled row
        // shares its current entry.
        adapter.listener.onShare(adapter.getEntry(holder.groupIndex, holder.childIndex));
    }
}
