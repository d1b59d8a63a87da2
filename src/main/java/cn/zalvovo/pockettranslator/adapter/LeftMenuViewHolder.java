/*
 * Caches one side-menu row's label and icons. bind sets the label from a string array resource and
 * the left icon from a five-entry drawable table, both indexed by position.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;

class LeftMenuViewHolder {

    TextView label;
    ImageView leftIcon;
    final LeftMenuAdapter adapter;
    ImageView rightIcon;
    ImageView rightLastIcon;

    public LeftMenuViewHolder(LeftMenuAdapter leftmenuadapter, View view) {
        adapter = leftmenuadapter;
        label = (TextView)view.findViewById(R.id.left_menu_item_txt);
        leftIcon = (ImageView)view.findViewById(R.id.left_menu_item_image_left);
        rightIcon = (ImageView)view.findViewById(R.id.left_menu_item_image_right);
        rightLastIcon = (ImageView)view.findViewById(R.id.left_menu_item_image_right_last);
    }

    public void bind(ViewGroup viewgroup, int i) {
        // The names array is loaded from resources on every bind rather than kept in a field.
        String[] names = viewgroup.getResources().getStringArray(R.array.left_menu_name);
        // Positions 0 to 4 have icons; a higher position, or one past the end of the names array,
        // throws.
        int ai[] = new int[5];
        ai[0] = R.drawable.menu_list_img_1;
        ai[1] = R.drawable.menu_list_img_2;
        ai[2] = R.drawable.menu_list_img_3;
        ai[3] = R.drawable.menu_list_img_4;
        ai[4] = R.drawable.menu_list_img_5;
        // The icon is set as the view's background, not as its image source.
        leftIcon.setBackgroundResource(ai[i]);
        label.setText(names[i]);
    }

    /**
     * At position 4 only, the regular right arrow is hidden and the last-item arrow is shown.
     * Other positions keep the layout's defaults.
     */
    public void showLastItemArrow(int i) {
        if (i == 4) {
            rightIcon.setVisibility(View.GONE);
            rightLastIcon.setVisibility(View.VISIBLE);
        }
    }
}
