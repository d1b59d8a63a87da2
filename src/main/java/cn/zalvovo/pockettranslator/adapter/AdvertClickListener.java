/*
 * Handles a click on an advert icon by reporting it to CocoaWifiAPI, together with the
 * CocoaWifiDetail the listener was built for and the clicked view's context.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import com.zennora.sdk.custom.CocoaWifiAPI;
import com.zennora.sdk.custom.CocoaWifiDetail;

class AdvertClickListener implements View.OnClickListener {

    final AdvertViewHolder holder;

	private final CocoaWifiDetail detail;

	AdvertClickListener(AdvertViewHolder holder, CocoaWifiDetail detail) {
		this.holder = holder;
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		CocoaWifiAPI.reportClickEvent(v.getContext(), detail);
	}
}
