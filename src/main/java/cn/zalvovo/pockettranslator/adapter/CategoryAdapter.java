/*
 * Supplies a grid of category cells. Names come from two string resource arrays, icons from a
 * fixed table of 14 drawable ids, and one extra trailing cell is drawn blank. getView inflates a
 * cell once and stores a CategoryViewHolder in its tag. On every call it lets that holder bind the
 * position, and the holder reads this adapter's chineseNames and iconIds directly.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;

public class CategoryAdapter extends BaseAdapter {

    private String englishNames[];
    private View currentView;
    /**
     * Package-visible so CategoryViewHolder can read the label for a position; index i here lines
     * up with iconIds[i].
     */
    String chineseNames[];
    /**
     * Indexes 0 to 13 match the cells that show an icon; position 14 never reads this array.
     */
    Integer iconIds[];

    public CategoryAdapter(Context context) {
        englishNames = context.getResources().getStringArray(R.array.category_en_name);
        chineseNames = context.getResources().getStringArray(R.array.category_zh_name);
        iconIds = new Integer[14];
        iconIds[0] = Integer.valueOf(R.drawable.home_icon1);
        iconIds[1] = Integer.valueOf(R.drawable.home_icon2);
        iconIds[2] = Integer.valueOf(R.drawable.home_icon3);
        iconIds[3] = Integer.valueOf(R.drawable.home_icon4);
        iconIds[4] = Integer.valueOf(R.drawable.home_icon5);
        iconIds[5] = Integer.valueOf(R.drawable.home_icon6);
        iconIds[6] = Integer.valueOf(R.drawable.home_icon7);
        iconIds[7] = Integer.valueOf(R.drawable.home_icon8);
        iconIds[8] = Integer.valueOf(R.drawable.home_icon9);
        iconIds[9] = Integer.valueOf(R.drawable.home_icon10);
        iconIds[10] = Integer.valueOf(R.drawable.home_icon11);
        iconIds[11] = Integer.valueOf(R.drawable.home_icon12);
        iconIds[12] = Integer.valueOf(R.drawable.home_icon13);
        iconIds[13] = Integer.valueOf(R.drawable.home_icon14);
    }

    /**
     * getItem uses this, so the item for a position is its Chinese label rather than its English
     * one.
     */
    public String getChineseName(int i) {
        if (chineseNames != null)
            return chineseNames[i];
        else
            return null;
    }

    // One cell more than there are icons; the last one is left blank
    @Override
    public int getCount() {
        return 15;
    }

    public String getEnglishName(int i) {
        if (englishNames != null)
            return englishNames[i];
        else
            return null;
    }

    @Override
    public Object getItem(int i) {
        return getChineseName(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        CategoryViewHolder categoryviewholder;
        // A null view means there is no cell to reuse. The holder is made first, then the layout
        // is inflated and its icon and label views are wired into the holder before it is stored
        // as the tag.
        if (view == null) {
            categoryviewholder = new CategoryViewHolder(this);
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.pocket_category_item, null);
            categoryviewholder.iconView = (ImageView)view.findViewById(R.id.pocket_item_btn_);
            categoryviewholder.labelView = (TextView)view.findViewById(R.id.pocket_item_txt_);
            currentView = view;
            view.setTag(categoryviewholder);
        } else {
            // A reused cell already carries its holder from the branch above, so no view lookup by
            // id is repeated.
            categoryviewholder = (CategoryViewHolder)view.getTag();
        }
        // Binding runs for both new and reused cells, so a reused cell is always redrawn for
        // position i.
        categoryviewholder.bind(viewgroup, i);
        return view;
    }
}
