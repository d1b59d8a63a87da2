/*
 * Feeds an ExpandableListView from a list of EntryGroup; each group row shows a name and its entry
 * count, and each child row shows one LibraryEntry. Rows are inflated once and tagged with a
 * holder. For child rows, the four button listeners are attached at that moment and later read the
 * holder's indexes to call getEntry and the EntryCallback. Until setGroups runs the adapter
 * reports no groups, and setListener must run before a share or full-screen button is clicked.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.listener.EntryCallback;
import cn.zalvovo.pockettranslator.model.EntryGroup;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

import java.util.List;

public class EntryListAdapter extends BaseExpandableListAdapter {

    /**
     * Null until setGroups receives a non-null list; getGroupCount guards this, while getEntry and
     * getChildrenCount assume it is set.
     */
    private List<EntryGroup> groups;
    /**
     * Package-visible so the child click listeners can call onShare and onShowFullScreen on it.
     */
    EntryCallback listener;

    public EntryListAdapter() {
    }

    /**
     * Runs once per inflated child view. The listeners hold the holder, not a position, so
     * rebinding the holder is enough when the view is reused.
     */
    private void bindChildClicks(ChildViewHolder childviewholder) {
        childviewholder.favButton.setOnClickListener(new CollectClickListener(this, childviewholder));
        childviewholder.fullscreenButton.setOnClickListener(new ChildAmplifyClickListener(this, childviewholder));
        childviewholder.moreButton.setOnClickListener(new ChildShareClickListener(this, childviewholder));
        childviewholder.playButton.setOnClickListener(new ChildSpeechClickListener(this, childviewholder));
    }

    /**
     * First index is the group, second the child within it; an index out of range throws from the
     * list.
     */
    public LibraryEntry getEntry(int i, int j) {
        return groups.get(i).entries.get(j);
    }

    public EntryGroup getEntryGroup(int i) {
        if (groups != null)
            return groups.get(i);
        else
            return null;
    }

    @Override
    public Object getChild(int i, int j) {
        return getEntry(i, j);
    }

    @Override
    public long getChildId(int i, int j) {
        // Ids are positions within the group, e.g. the third child of any group has id 2.
        return j;
    }

    @Override
    public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup) {
        ChildViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.entry_list_child, null);
            holder = new ChildViewHolder(this, view);
            bindChildClicks(holder);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder)view.getTag();
        }
        // Child index j goes before group index i, matching ChildViewHolder.bind.
        holder.bind(getEntry(i, j), j, i);
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        return groups.get(i).entries.size();
    }

    @Override
    public Object getGroup(int i) {
        return getEntryGroup(i);
    }

    @Override
    public int getGroupCount() {
        if (groups != null)
            return groups.size();
        else
            return 0;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
        GroupViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.entry_list_group, null);
            holder = new GroupViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder)view.getTag();
        }
        // The flag is the group's expanded state, which picks the arrow icon.
        holder.bind(getEntryGroup(i), flag);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int j) {
        return true;
    }

    /**
     * A null list is ignored and the current groups stay; a non-null list replaces the reference
     * and triggers a redraw.
     */
    public void setGroups(List<EntryGroup> list) {
        if (list != null) {
            groups = list;
            notifyDataSetChanged();
        }
    }

    /**
     * A null callback is ignored and the previous one is kept.
     */
    public void setListener(EntryCallback entrycallback) {
        if (entrycallback != null)
            listener = entrycallback;
    }
}
