/*
 * Toggles the checked flag of the tapped row in the fragment's result list and unchecks the
 * previously tapped row when it is a different one. Row state lives in each LibraryEntry's checked
 * flag inside fragment.onlineResults, and fragment.selectedPosition remembers the last tapped
 * index. The adapter is refreshed after each tap.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * @ClassName: OnlineResultClickListener
 * @Description: 条目点击事件监听器
 * 
 */
class OnlineResultClickListener implements AdapterView.OnItemClickListener {

	final SearchFragment fragment;

	OnlineResultClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// No earlier tap (-1), or the same row tapped again: only this row flips. For example,
		// tapping row 3 twice checks it and then unchecks it.
		if (fragment.selectedPosition==-1||fragment.selectedPosition==position) {
			fragment.onlineResults.get(position).checked =
					!fragment.onlineResults.get(position).checked;
			fragment.selectedPosition = -1;
		}else {
			fragment.onlineResults.get(position).checked =
					!fragment.onlineResults.get(position).checked;
			// The earlier row is flipped only while it is still checked, so a row the user already
			// unchecked is not checked again.
			if (fragment.onlineResults.get(fragment.selectedPosition).checked){
				fragment.onlineResults.get(fragment.selectedPosition).checked =
						!fragment.onlineResults.get(fragment.selectedPosition)
								.checked;
			}
		}
		fragment.onlineAdapter.notifyDataSetChanged();
		// This runs after both branches, so the -1 set above is replaced and the next tap compares
		// against this row.
		fragment.selectedPosition=position;
	}
}
