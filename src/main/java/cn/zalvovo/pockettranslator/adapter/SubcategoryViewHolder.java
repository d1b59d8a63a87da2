/*
 * Caches the single header row of the collection list and fills it with a fixed title, the number
 * of collected entries and an arrow for the expanded state.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;

class SubcategoryViewHolder {

    public ImageView arrowIcon;
    public TextView countText;
    public TextView nameText;
    final CollectAdapter adapter;

    public SubcategoryViewHolder(CollectAdapter collectadapter, View view) {
        adapter = collectadapter;
        nameText = (TextView)view.findViewById(R.id.subcategory_name);
        countText = (TextView)view.findViewById(R.id.subcategory_count);
        arrowIcon = (ImageView)view.findViewById(R.id.list_orientation);
    }

    public void bind(boolean flag) {
        nameText.setText(R.string.collect);
        // The count is the current size of the adapter's entries list, read afresh at each bind.
        countText.setText(String.valueOf(adapter.entries.size()));
        int i;
        // Expanded shows the down arrow, collapsed the up arrow.
        if (flag)
            i = R.drawable.list_arrow_down;
        else
            i = R.drawable.list_arrow_up;
        arrowIcon.setImageResource(i);
    }
}
