/*
 * On click, copies chinese, foreignLanguage and audio from the search result at the holder's
 * current position into a new CollectionEntry and hands it to CollectionDao to store. No analytics
 * event is logged here.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.model.CollectionEntry;

class EntryFavClickListener implements View.OnClickListener {

	final SearchResultAdapter adapter;

	private final EntryViewHolder holder;

	EntryFavClickListener(SearchResultAdapter adapter, EntryViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
        // Only these three fields are copied. Every other field keeps whatever value a freshly
        // constructed CollectionEntry has.
        CollectionEntry entry = new CollectionEntry();
        entry.chinese = adapter.getEntry(holder.position).chinese;
        entry.foreignLanguage = adapter.getEntry(holder.position).foreignLanguage;
        entry.audio = adapter.getEntry(holder.position).audio;
        CollectionDao.getInstance().addCollection(entry);
	}
}
