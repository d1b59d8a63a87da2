/*
 * Keeps one group open at a time: expanding a group resets the tapped-child marker and collapses
 * every other group index.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final PocketEntryFragment owner;

	GroupExpandListener(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		owner.expandedPosition = -1;
		int groupCount = owner.entryAdapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			if (groupPosition != i) {
				owner.entryList.collapseGroup(i);
			}
		}
	}
}
