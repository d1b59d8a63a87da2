/*
 * Lists search results, one inflated row per entry, and reuses a cached EntryViewHolder for
 * recycled rows. Four button listeners are attached to each row only at inflation. They call
 * getEntry with the holder's position and, for amplify and share, forward the entry to
 * actionListener. entries begins empty, so the list is valid before setEntries is first called.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.listener.EntryCallback;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before any setEntries call.
     */
    private List<LibraryEntry> entries = new ArrayList<>();

	EntryCallback actionListener;

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount minus 1.
     */
    public LibraryEntry getEntry(int position) {
        return entries.get(position);
    }

    /**
     * A null listener is ignored and the previous one is kept.
     */
    public void setActionListener(EntryCallback listener) {
        if (listener != null) {
            this.actionListener = listener;
        }
    }

    /**
     * A previous list object other than newEntries is cleared before it is replaced, so any other
     * holder of that list sees it emptied. A null newEntries is stored and would make getCount throw.
     */
    public void setEntries(List<LibraryEntry> newEntries) {
        // The check is by identity. Passing the same list object again skips the clear, so its
        // contents survive the call.
        if (entries != newEntries) {
            entries.clear();
        }
        entries = newEntries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntryViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.entry_list_child, null);
            holder = new EntryViewHolder(this,convertView);
            // Listeners are attached once per inflated row. Later binds only refresh
            // holder.position.
            bindClickListeners(holder);
            convertView.setTag(holder);
        } else {
            holder = (EntryViewHolder) convertView.getTag();
        }

        // Records the position in the holder so that clicks act on this entry.
        holder.bind(entries.get(position), position);
        return convertView;
    }

    private void bindClickListeners(EntryViewHolder holder) {
        holder.playButton.setOnClickListener(new EntrySpeechClickListener(this,holder));
        holder.favButton.setOnClickListener(new EntryFavClickListener(this,holder));
        holder.fullscreenButton.setOnClickListener(new EntryAmplifyClickListener(this,holder));
        holder.moreButton.setOnClickListener(new EntryShareClickListener(this,holder));
    }

}
