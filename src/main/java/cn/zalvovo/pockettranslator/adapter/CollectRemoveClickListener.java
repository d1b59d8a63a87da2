package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;

/**
 * Logs the event and passes the entry from holder's indices to listener.onRemove. The
 * listener must have been set through setListener.
 */
class CollectRemoveClickListener implements View.OnClickListener{

    final CollectAdapter adapter;

    private final WordViewHolder holder;

    CollectRemoveClickListener(CollectAdapter adapter, WordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Analytics.logEvent(v.getContext(), R.string.user_click_sharewallpaper);
        // The indices are read from the holder at click time, so a reused holder removes the entry
        // it shows now.
        adapter.listener.onRemove(adapter.getEntry(holder.groupIndex, holder.childIndex));
    }
}
