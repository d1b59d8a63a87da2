/*
 * Forwards a slide-icon click to the owner's sendTravelBroadcast, so the travel broadcast goes
 * out.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

class TravelSlideClickListener implements View.OnClickListener {
	
	final TravelFragment owner;
	
	TravelSlideClickListener(TravelFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.sendTravelBroadcast();
	}

}
