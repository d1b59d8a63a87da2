/*
 * Lists share targets from an internal list that starts empty and only grows. addTargets appends
 * and redraws. getView inflates each row once, tags it with a ShareItemViewHolder and binds the
 * AppInfo at that position.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ShareTargetAdapter extends BaseAdapter {

    private List<AppInfo> items;

    public ShareTargetAdapter() {
        items = new ArrayList<>();
    }

    public AppInfo getShareTarget(int i) {
        return items.get(i);
    }

    public void addTargets(List<AppInfo> list) {
        if (list != null) {
            // Appends without checking for duplicates, so adding the same list twice shows each
            // target twice; a null list is ignored with no redraw.
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getShareTarget(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions in the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ShareItemViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.popup_share_item, null);
            holder = new ShareItemViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ShareItemViewHolder)view.getTag();
        }
        holder.bind(getShareTarget(i));
        return view;
    }
}
