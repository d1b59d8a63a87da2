package cn.zalvovo.pockettranslator.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.pockettranslator.adapter.ShareTargetAdapter;
import cn.zalvovo.pockettranslator.model.AppInfo;

/**
 * Shares the selected entry's Chinese text as plain text through the app chosen in the share list.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final PocketEntryFragment owner;
	private final ShareTargetAdapter adapter;

	ShareItemClickListener(PocketEntryFragment owner, ShareTargetAdapter adapter) {
		this.owner  = owner;
		this.adapter = adapter;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		AppInfo info = adapter.getShareTarget(position);
		// The app entry's name is used as the package and its summary as the class name of the
		// target component.
		intent.setComponent(new ComponentName(info.getName(), info.getSummary()));
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "我在@旅行通日本游找到了一句很赞的句子——“"
				+ owner.entryDetail.chinese + "”，亲过来听一下哦，真人朗读妈妈们再也不用担心我的日语了！");
		// Needed to start an activity in a new task from outside the current task flow.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.getActivity().startActivityForResult(intent, 0);
	}
}
