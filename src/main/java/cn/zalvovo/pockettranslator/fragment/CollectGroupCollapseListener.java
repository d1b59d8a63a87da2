/*
 * Clears the favorites selection when the list group collapses. expandedPosition becomes -1 and
 * every entry is unchecked, so the next tap only toggles the tapped entry.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.widget.ExpandableListView;

class CollectGroupCollapseListener implements
		ExpandableListView.OnGroupCollapseListener {

	final CollectFragment fragment;

	CollectGroupCollapseListener(CollectFragment collectfragment) {

		fragment = collectfragment;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {

		fragment.expandedPosition = -1;

		for (int i = 0; i < fragment.entries.size(); i++) {

			fragment.entries.get(i).checked = false;
		}
	}
}
