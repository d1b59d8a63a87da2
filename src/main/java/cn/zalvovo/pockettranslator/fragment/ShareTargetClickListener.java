/*
 * Sends the shared favorites sentence to the app tapped in the share grid, then closes the popup,
 * which also hides the back view.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.pockettranslator.adapter.ShareTargetAdapter;
import cn.zalvovo.pockettranslator.model.AppInfo;

class ShareTargetClickListener implements
		AdapterView.OnItemClickListener {

	private final ShareTargetAdapter shareAdapter;
	final CollectFragment fragment;

	ShareTargetClickListener(CollectFragment fragment,
			ShareTargetAdapter shareAdapter) {

		this.fragment = fragment;

		this.shareAdapter = shareAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(Intent.ACTION_SEND);

		AppInfo appinfo = shareAdapter.getShareTarget(position);

		// ComponentName takes a package and then a class, so AppInfo's name must hold the package
		// and its summary the activity class.
		intent.setComponent(new ComponentName(appinfo.getName(), appinfo
				.getSummary()));

		intent.setType("text/plain");

		// currentEntry must already have been set by onShare; its chinese text is quoted in the
		// message.
		intent.putExtra(Intent.EXTRA_TEXT,
				"我在@口袋翻译日本游找到了一句很赞的句子——“"
						+ fragment.currentEntry.chinese
						+ "”，亲过来听一下哦，真人朗读妈妈们再也不用担心我的日语了！");

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		fragment.getActivity().startActivityForResult(intent, 0);
		fragment.sharePopup.dismiss();
	}
}
