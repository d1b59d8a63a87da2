/*
 * Shows search history entries as one text row each. The row's holder reads items when it binds,
 * so any change to items must be followed by notifyDataSetChanged, which both setters do.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount returns 0 before setItems is called.
     */
    List<HistoryEntry> items = new ArrayList<>();

    /**
     * Clears the current list in place. If that list came from setItems, the caller's list is
     * emptied as well.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The list is stored by reference. A null argument would make getCount throw.
     */
    public void setItems(List<HistoryEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryViewHolder holder = null;

        if (convertView == null) {
            // The holder is built with this adapter so bind can read items by position. Its text
            // view is assigned right after inflation, before any bind.
            holder = new SearchHistoryViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item,null);
            holder.text = (TextView) convertView.findViewById(R.id.search_history_content);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryViewHolder) convertView.getTag();
        }

        holder.bind(position);
        return convertView;
    }
}
