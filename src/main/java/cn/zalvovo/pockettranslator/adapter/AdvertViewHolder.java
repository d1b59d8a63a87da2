/*
 * Holds the icon and name views of one advert item, looked up by id once in the constructor. bind
 * rewires them for each detail, so a recycled view can show either a real advert or the "more"
 * slot.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;

import com.zennora.sdk.custom.CocoaWifiDetail;

import org.quatetix.library.image.loader.RemoteImageLoader;

class AdvertViewHolder {

    ImageView icon;

    TextView name;

    public AdvertViewHolder(View view) {
        icon = (ImageView) view.findViewById(R.id.advert_app_icon);
        name = (TextView) view.findViewById(R.id.advert_app_name);
    }

    /**
     * Each call attaches a new click listener to the icon, replacing the one from the previous
     * bind.
     */
    public void bind(final CocoaWifiDetail detail, final AdListener callback) {
        // A non-null appName marks a real advert: its name is shown, its picture is loaded from
        // pictureUrl, and clicks are reported for it. A null appName turns the slot into "more":
        // the image is cleared, a fixed background is set, and clicks go to the callback.
        if (detail.appName != null) {
            name.setText(detail.appName);
            RemoteImageLoader.getInstance().display(detail.pictureUrl, icon);
            icon.setOnClickListener(new AdvertClickListener(this,detail));
        } else {
            name.setText(name.getContext().getResources().getString(R.string.advert_more));
            icon.setImageDrawable(null);
            icon.setBackgroundResource(R.drawable.share_normal);
            icon.setOnClickListener(new AdvertMoreClickListener(this, callback));
        }
    }
}
