/*
 * Caches a group row's title, count and arrow views and fills them from an EntryGroup.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.EntryGroup;

class GroupViewHolder {

    public ImageView arrowIcon;
    public TextView countText;
    public TextView titleText;
    final EntryListAdapter adapter;

    public GroupViewHolder(EntryListAdapter entrylistadapter, View view) {
        adapter = entrylistadapter;
        titleText = (TextView)view.findViewById(R.id.subcategory_name);
        countText = (TextView)view.findViewById(R.id.subcategory_count);
        arrowIcon = (ImageView)view.findViewById(R.id.list_orientation);
    }

    public void bind(EntryGroup entrygroup, boolean flag) {
        titleText.setText(entrygroup.name);
        // The count is the size of the group's entries list, e.g. a group with 12 entries shows
        // "12".
        countText.setText(String.valueOf(entrygroup.entries.size()));
        int i;
        // Expanded groups get the down arrow, collapsed ones the up arrow.
        if (flag)
            i = R.drawable.list_arrow_down;
        else
            i = R.drawable.list_arrow_up;
        arrowIcon.setImageResource(i);
    }
}
