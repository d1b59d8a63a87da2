/*
 * Toggles the checked flag of a tapped favorites entry and unchecks the one tapped before it,
 * recording each tap in CollectFragment.expandedPosition. Only the child index is used.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class CollectChildClickListener implements
		ExpandableListView.OnChildClickListener {

	final CollectFragment fragment;

	CollectChildClickListener(CollectFragment collectfragment) {

		fragment = collectfragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Example: last tap 2 (checked), now tap 5. Entry 5 turns checked, entry 2 is unchecked,
		// and 5 is recorded. Tapping 5 again unchecks it.
		if (fragment.expandedPosition == -1
				|| fragment.expandedPosition == childPosition) {
			fragment.entries.get(childPosition).checked = !fragment.entries
					.get(childPosition).checked;
			fragment.expandedPosition = -1;
		} else {

			fragment.entries.get(childPosition).checked = !fragment.entries
					.get(childPosition).checked;
			if (fragment.entries.get(fragment.expandedPosition).checked) {
				fragment.entries
						.get(fragment.expandedPosition).checked = !fragment.entries
						.get(fragment.expandedPosition).checked;
			}
		}

		fragment.collectAdapter.notifyDataSetChanged();

		// Always records the click, so expandedPosition is -1 only after a collapse or a reload of the
		// list (a delete or a filter).
		fragment.expandedPosition = childPosition;

		// Returning true marks the click as handled.
		return true;
	}
}
