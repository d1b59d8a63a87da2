/*
 * When a group collapses, clears the tapped-child marker and unchecks every entry of that group,
 * so it reopens with nothing checked.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	final PocketEntryFragment owner;

	GroupCollapseListener(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		owner.expandedPosition = -1;
		for (int j = 0; j < owner.entryGroups.get(groupPosition).entries.size(); j++) {
			owner.entryGroups.get(groupPosition).entries.get(j).checked = false;
		}
	}
}
