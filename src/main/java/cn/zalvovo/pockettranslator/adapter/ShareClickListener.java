package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvovo.pockettranslator.R;

/**
 * Logs the click, then passes the row's entry to the adapter listener's onShare.
 */
class ShareClickListener implements OnClickListener {

    final CollectAdapter adapter;
    private final WordViewHolder holder;

    ShareClickListener(CollectAdapter collectadapter, WordViewHolder wordviewholder) {
        adapter = collectadapter;
        holder = wordviewholder;
    }

    @Override
    public void onClick(View view) {
        cn.zalvovo.pockettranslator.util.Analytics.logEvent(view.getContext(), R.string.user_click_share_words);
        // Indexes are read at click time, so the entry matches the row the recycled holder is
        // bound to now. Group index is passed first.
        adapter.listener.onShare(adapter.getEntry(holder.groupIndex, holder.childIndex));
    }
}
