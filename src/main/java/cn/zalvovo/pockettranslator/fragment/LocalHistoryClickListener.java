/*
 * Reruns a search when a row of the local history list is tapped, by copying that row's stored
 * text into the fragment's search box and passing it to SearchFragment.searchOnline.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * @ClassName: LocalHistoryClickListener
 * @Description: 本地搜索记录点击事件
 * 
 */
class LocalHistoryClickListener implements AdapterView.OnItemClickListener {

	final SearchFragment fragment;

	LocalHistoryClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.searchInput.setText(fragment.localHistory.get(position)
				.chinese);
		// The text is read back from the input so it is trimmed; a blank history text is skipped,
		// so no empty query is searched or stored.
		String searchContent = fragment.searchInput.getText().toString().trim();
		if (!TextUtils.isEmpty(searchContent)) {
			fragment.searchOnline(searchContent);
		}
	}
}
