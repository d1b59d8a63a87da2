/*
 * Flips the checked flag of a tapped entry, unchecks the previously tapped entry of the group, and
 * records the tapped child in the owner's expandedPosition.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

	final PocketEntryFragment owner;

	ChildClickListener(PocketEntryFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// With no earlier tap, or the same child tapped again, only that child is flipped.
		if (owner.expandedPosition == -1 || owner.expandedPosition == childPosition) {
			owner.entryGroups.get(groupPosition).entries.get(childPosition).checked = !owner.entryGroups
					.get(groupPosition).entries.get(childPosition).checked;
			owner.expandedPosition = -1;
		} else {
			owner.entryGroups.get(groupPosition).entries.get(childPosition).checked = !owner.entryGroups
					.get(groupPosition).entries.get(childPosition).checked;
			// Otherwise the earlier child is unchecked if still checked; e.g. child 2 checked, tap
			// child 5: 5 becomes checked, 2 unchecked, and expandedPosition ends as 5.
			if (owner.entryGroups.get(groupPosition).entries.get(owner.expandedPosition).checked) {
				owner.entryGroups.get(groupPosition).entries.get(owner.expandedPosition).checked = !owner.entryGroups
						.get(groupPosition).entries.get(owner.expandedPosition).checked;
			}
		}
		owner.entryAdapter.notifyDataSetChanged();
		owner.expandedPosition = childPosition;
		// Returning true marks the click as handled.
		return true;
	}
}
