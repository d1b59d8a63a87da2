/*
 * List adapter that shows CocoaWifiDetail adverts with the advert_item layout, keeping one
 * AdvertViewHolder per recycled row. Each time a row is bound it reports a display event to
 * CocoaWifiAPI and passes the advert and the shared AdListener to the holder.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.pockettranslator.R;

import com.zennora.sdk.custom.CocoaWifiAPI;
import com.zennora.sdk.custom.CocoaWifiDetail;

import java.util.ArrayList;
import java.util.List;

public class AdLoader extends BaseAdapter {
    private List<CocoaWifiDetail> items = new ArrayList<CocoaWifiDetail>();
    private AdListener listener;
    private boolean enabled = true;

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public CocoaWifiDetail getAd(int position) {
        return items.get(position);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getAd(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so the ListView itself delivers no item clicks or selection.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdvertViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.advert_item, null);
            holder = new AdvertViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AdvertViewHolder) convertView.getTag();
        }
        final CocoaWifiDetail ad = getAd(position);
        // Reported on every getView call, so a row scrolled back into view is reported again.
        CocoaWifiAPI.reportDisplayEvent(parent.getContext(), ad);
        holder.bind(ad, listener);
        return convertView;
    }


}
