/*
 * Click handler for a child row's favourite button. It copies the current entry's Chinese text,
 * foreign text and audio into a new CollectionEntry and asks CollectionDao whether an equal one is
 * stored. A stored one gets the "collected" toast. Otherwise the entry is added, and the success
 * toast appears only when addCollection returns true, so a failed add shows nothing.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.model.CollectionEntry;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.ToastUtil;

class CollectClickListener implements OnClickListener {

    final EntryListAdapter adapter;
    private final ChildViewHolder holder;

    CollectClickListener(EntryListAdapter entrylistadapter, ChildViewHolder childviewholder) {
        adapter = entrylistadapter;
        holder = childviewholder;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent(view.getContext(), R.string.user_click_collect_words);
        CollectionEntry collectionentry = new CollectionEntry();
        // Each field is read through getEntry with the holder's current indexes, group first.
        collectionentry.chinese = adapter.getEntry(holder.groupIndex, holder.childIndex).chinese;
        collectionentry.foreignLanguage = adapter.getEntry(holder.groupIndex, holder.childIndex).foreignLanguage;
        collectionentry.audio = adapter.getEntry(holder.groupIndex, holder.childIndex).audio;
        if (CollectionDao.getInstance().containsCollection(collectionentry))
            ToastUtil.showText(R.string.collected);
        else
        if (CollectionDao.getInstance().addCollection(collectionentry))
            ToastUtil.showText(R.string.collect_success);
    }
}
