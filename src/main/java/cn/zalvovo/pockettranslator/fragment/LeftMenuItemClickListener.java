/*
 * Dispatches taps on the slide menu list by position: share a download link, feedback, update
 * check, about us, and the offer wall. Each branch logs an analytics event except the offer wall.
 * Positions above 4 do nothing.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.FragmentNavigator;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.BrowserUtil;
import cn.zalvovo.pockettranslator.util.UpdateChecker;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWall;

class LeftMenuItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final SlideMenuFragment owner;

	LeftMenuItemClickListener(SlideMenuFragment owner) {

		this.owner = owner;

	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position,
			long id) {
		switch (position) {
		// 分享应用
		case 0:
			// The link comes from the stored "downapp_url" preference, with a built-in default
			// when none is stored.
			String down = owner.preferences.getString("downapp_url",
					"http://appcenter.example/index.php?s=/Home/Index/Api/os/1/aid/35/action/1003/ft/0/fp/com.example.translator/link/pkg.apk");
			Analytics.onEvent(owner.getActivity(), R.string.user_click_share);
			BrowserUtil.shareText(view.getContext(), down);
			break;
		case 1:
			Analytics.onEvent(owner.getActivity(), R.string.user_click_feedback);
			FragmentNavigator.showFeedback(owner);
			break;
		case 2:
			Analytics.onEvent(owner.getActivity(), R.string.user_click_update);
			// The tapped view is passed on, and its context later builds the update dialog.
			UpdateChecker.checkUpdate(view.getContext(), new UpdateCheckCallback(
					LeftMenuItemClickListener.this, view));
			break;
		case 3:
			// owner.menuListener must already be set through setMenuListener, because it is called
			// with no null check before the navigation.
			Analytics.onEvent(owner.getActivity(), R.string.user_click_aboutus);
			// 关于我们
			owner.menuListener.onAboutUs();
			FragmentNavigator.showAboutUs(owner);
			break;
		case 4:
			// Opens the offer wall with the menu list's context; OfferWallListener only logs the
			// result.
			Log.v("广告墙", "返===");
			SelmetiaOfferWall.open(owner.menuList.getContext(),
					new OfferWallListener(this));
			break;
		}
	}
}
