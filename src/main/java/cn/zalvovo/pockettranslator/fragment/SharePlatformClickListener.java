/*
 * Sends the selected result's Chinese text to the app the user picked in the share grid, using an
 * explicit ACTION_SEND intent, and then closes the popup.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.pockettranslator.adapter.ShareTargetAdapter;
import cn.zalvovo.pockettranslator.model.AppInfo;

class SharePlatformClickListener implements AdapterView.OnItemClickListener {

	final SearchFragment fragment;
	private final ShareTargetAdapter adapter;
	
	SharePlatformClickListener(SearchFragment fragment, ShareTargetAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		AppInfo target = adapter.getShareTarget(position);

		// By the ComponentName constructor, the AppInfo name is taken as the package and its
		// summary as the activity class, so the intent goes straight to that app without a
		// chooser.
		ComponentName comp = new ComponentName(target.getName(),
				target.getSummary());
		shareIntent.setComponent(comp);
		shareIntent.setType("text/plain");
		// Precondition: fragment.selectedResult was set by SentenceActionListener.onShare before
		// the popup was opened.
		String shareText = "我在@口袋翻译日本游找到了一句很赞的句子——“" + fragment.selectedResult.chinese
				+ "”，亲过来听一下哦，真人朗读妈妈们再也不用担心我的日语了！";
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Launched through the hosting activity with request code 0. The dismiss that follows
		// fires SharePopupDismissListener, which hides backView.
		fragment.getActivity().startActivityForResult(shareIntent, 0);
		fragment.sharePopup.dismiss();
		
	}
}
