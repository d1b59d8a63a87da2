/*
 * Caches a share-target row's icon and name views and fills them from an AppInfo.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.AppInfo;

class ShareItemViewHolder {

    private ImageView iconView;
    final ShareTargetAdapter adapter;
    private TextView nameView;

    public ShareItemViewHolder(ShareTargetAdapter sharetargetadapter, View view) {
        adapter = sharetargetadapter;
        iconView = (ImageView)view.findViewById(R.id.share_item_icon);
        nameView = (TextView)view.findViewById(R.id.share_item_name);
    }

    public void bind(AppInfo appinfo) {
        iconView.setImageDrawable(appinfo.getIcon());
        // The row's text label is the value returned by getUrl.
        nameView.setText(appinfo.getUrl());
    }
}
