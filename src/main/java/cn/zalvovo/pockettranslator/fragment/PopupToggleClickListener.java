/*
 * A click opens the search screen for the owner fragment through FragmentNavigator.showSearch.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;

import cn.zalvovo.pockettranslator.fragment.base.FragmentNavigator;

class PopupToggleClickListener implements View.OnClickListener {

	final PocketEntryFragment owner;

	PopupToggleClickListener(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		FragmentNavigator.showSearch(owner);
	}
}
