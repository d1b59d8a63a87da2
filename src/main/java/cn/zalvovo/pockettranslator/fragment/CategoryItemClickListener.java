/*
 * Opens the entry page for a tapped cell of the home category grid, passing the adapter's English
 * name as title and its Chinese name as category id.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.FragmentNavigator;
import cn.zalvovo.pockettranslator.util.Analytics;

class CategoryItemClickListener implements
		AdapterView.OnItemClickListener {

	final PocketContentFragment fragment;

	CategoryItemClickListener(PocketContentFragment contentFragment) {
		fragment = contentFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions 14 and above do nothing at all.
		if (position < 14) {

			String title = fragment.categoryAdapter.getEnglishName(position);

			String cateid = fragment.categoryAdapter.getChineseName(position);

			Analytics.onEvent(fragment.getActivity(),
					R.string.user_click_nine_rectangle_grid);

			// A cell with an empty English name logs the click once and opens nothing; any other
			// cell logs it a second time and then navigates.
			if (!TextUtils.isEmpty(title)) {
				Analytics.onEvent(view.getContext(),
						R.string.user_click_nine_rectangle_grid);
				FragmentNavigator.showEntry(fragment, title, cateid);
			}

		}
	}
}
