/*
 * Holds one category cell's icon and label and fills them for a position from its
 * CategoryAdapter's arrays, choosing the background setter by platform level.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {

    ImageView iconView;
    TextView labelView;
    final CategoryAdapter adapter;
    /**
     * Read once at construction and compared against Jelly Bean on every bind.
     */
    int sdkVersion;

    CategoryViewHolder(CategoryAdapter categoryadapter) {
        adapter = categoryadapter;
        sdkVersion = Build.VERSION.SDK_INT;
    }

    public void bind(ViewGroup viewgroup, int i) {
        // Position 14 is the blank trailing cell: text and background are both cleared, so a
        // reused cell shows nothing.
        if (i == 14) {
            labelView.setText(null);
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                iconView.setBackgroundDrawable(null);
            else
                iconView.setBackground(null);
            return;
        }
        labelView.setText(adapter.chineseNames[i]);
        // Below API level 16 the older setBackgroundDrawable is used, since setBackground exists
        // only from that level.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
            iconView.setBackgroundDrawable(viewgroup.getContext().getResources().getDrawable(adapter.iconIds[i].intValue()));
        else
            iconView.setBackground(viewgroup.getContext().getResources().getDrawable(adapter.iconIds[i].intValue()));
    }
}
