/*
 * Receives the loaded entry groups and installs them in the owner fragment and its adapter.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Context;

import java.util.List;

import cn.zalvovo.pockettranslator.model.EntryGroup;
import cn.zalvovo.pockettranslator.util.TaskCallback;

class GroupListCallback extends TaskCallback<List<EntryGroup>> {

	final PocketEntryFragment owner;

	GroupListCallback(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Context context, String message) {
	}

	@Override
	public void onSuccess(Context context, List<EntryGroup> object) {
		// A null result, like a failure, leaves the current groups and the adapter untouched.
		if (object != null) {
			owner.entryGroups = object;
			owner.entryAdapter.setGroups(owner.entryGroups);
		}
	}

	@Override
	public void onFinish(Context context, String message) {
	}
};
