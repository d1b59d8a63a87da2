/*
 * Closes the favorites search bar when the keyboard's Done action fires: it hides the keyboard and
 * brings back the search button, undoing CollectFragment.onClick.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.util.KeyboardUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final CollectFragment fragment;

	SearchEditorActionListener(CollectFragment collectfragment) {
		this.fragment = collectfragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 当点击软键盘上的完成时候触发的操作
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			KeyboardUtil.hideKeyboard(v);

			fragment.searchHeader.setVisibility(View.GONE);

			fragment.searchButton.setVisibility(View.VISIBLE);
		}

		// Returns true for every action, so all editor actions count as handled, not only Done.
		return true;
	}

}
