/*
 * Supplies the rows of a side menu list. Each row is inflated once, tagged with a
 * LeftMenuViewHolder and bound by position to a label and an icon.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.pockettranslator.R;

public class LeftMenuAdapter extends BaseAdapter {

    /**
     * Number of rows reported to the list; it starts at 4 and, being public, can be changed by
     * callers.
     */
    public int count;

    public LeftMenuAdapter() {
        count = 4;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        // The item is just the boxed position.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        LeftMenuViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.left_menu_list_item, null);
            holder = new LeftMenuViewHolder(this, view);
            holder.showLastItemArrow(i);
            view.setTag(holder);
        } else {
            holder = (LeftMenuViewHolder)view.getTag();
        }
        holder.bind(viewgroup, i);
        return view;
    }
}
