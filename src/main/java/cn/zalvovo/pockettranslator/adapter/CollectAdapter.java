/*
 * Adapts the collection list to an expandable list that always has exactly one group whose
 * children are all the entries. Group rows show only the expanded state. Child rows are inflated
 * once, get four button listeners, and keep a WordViewHolder in their tag. On each bind the holder
 * records its indices so the listeners can look the entry up when clicked. entries starts null, so
 * setEntries must receive a list before the list view asks for children.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.listener.CollectionCallback;
import cn.zalvovo.pockettranslator.model.CollectionEntry;

import java.util.List;

public class CollectAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference. Child position i maps straight to entries.get(i).
     */
    List<CollectionEntry> entries;

    CollectionCallback listener;

    /**
     * A null argument is ignored and the previous listener stays in place.
     */
    public void setListener(CollectionCallback listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * A null list is ignored without refreshing the view. A non-null one replaces the reference
     * and triggers a redraw.
     */
    public void setEntries(List<CollectionEntry> entries) {
        if (entries != null) {
            this.entries = entries;
            notifyDataSetChanged();
        }
    }

    /**
     * groupPosition is ignored because there is only one group. For example, (0, 3) returns
     * entries.get(3).
     */
    public CollectionEntry getEntry(int groupPosition, int childPosition) {
        return entries.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return entries.size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        // The single group carries no data object. Its view is built from the isExpanded flag
        // alone.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getEntry(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SubcategoryViewHolder holder = null;

        // Inflates and builds a holder only when there is no recycled view. Otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.entry_list_group, null);
            holder = new SubcategoryViewHolder(this,convertView);
            convertView.setTag(holder);
        } else {
            holder = (SubcategoryViewHolder) convertView.getTag();
        }
        holder.bind(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WordViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.collect_entry_list_child, null);
            holder = new WordViewHolder(this, convertView);
            // Listeners are attached only at inflation. They read the holder's indices when
            // clicked, so later binds only need to update those indices.
            bindChildListeners(holder);
            convertView.setTag(holder);
        } else {
            holder = (WordViewHolder) convertView.getTag();
        }

        CollectionEntry currentEntry = getEntry(groupPosition, childPosition);
        // bind stores childPosition and groupPosition in the holder for the listeners to use.
        holder.bind(currentEntry, childPosition, groupPosition);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Wires the play, delete, fullscreen and more buttons. Each listener gets this adapter and the
     * row's holder.
     */
    private void bindChildListeners(WordViewHolder holder) {
        holder.playButton.setOnClickListener(new SpeechClickListener(this,holder));
        holder.favDeleteButton.setOnClickListener(new CollectRemoveClickListener(this,holder));
        holder.fullscreenButton.setOnClickListener(new AmplifyClickListener(this,holder));
        holder.moreButton.setOnClickListener(new ShareClickListener(this,holder));
    }

}
