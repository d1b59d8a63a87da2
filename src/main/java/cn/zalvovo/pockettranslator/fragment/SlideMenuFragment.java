/*
 * Left slide menu: builds a list whose taps LeftMenuItemClickListener handles, and on first view
 * creation fetches the ad-switch config for this build's channel. AdSwitchCallback later compares
 * that config with BrowserUtil.versionName, which is set here, and adjusts the menu adapter. The
 * host must register a SlideMenuListener before the about-us item is tapped.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.adapter.AdLoader;
import cn.zalvovo.pockettranslator.adapter.LeftMenuAdapter;
import cn.zalvovo.pockettranslator.fragment.base.StackedFragment;
import cn.zalvovo.pockettranslator.api.ApiService;
import cn.zalvovo.pockettranslator.util.BrowserUtil;

/*
 * 左侧 slide menu 
 */
public class SlideMenuFragment extends StackedFragment {

	ListView menuList;
	SlideMenuListener menuListener;
	LeftMenuAdapter menuAdapter;

	private View rootView;
	private RelativeLayout slideLayout;
	private AdLoader adLoader;
	SharedPreferences preferences;
	/**
	 * Channel key sent with the config request and matched against config keys. It is "ad_" plus
	 * the TD_CHANNEL_ID meta-data, such as "ad_abc", or null when there was no activity.
	 */
	String channelId = null;

	private void bindListeners() {
		menuList.setOnItemClickListener(new LeftMenuItemClickListener(
				SlideMenuFragment.this));
	}

	/**
	 * Order matters here. The preferences must exist before any menu click reads them, and the
	 * adapter must exist before requestAdSwitch starts the request whose callback changes it.
	 */
	private void initViews(View rootView) {
		preferences = getActivity().getSharedPreferences("mypreference",
				Context.MODE_PRIVATE);

		// 左侧入口
		slideLayout = (RelativeLayout) rootView.findViewById(R.id.slide_r1);
		// Setting even a null listener makes the panel clickable, so taps on its empty areas stop
		// there.
		slideLayout.setOnClickListener(null);
		menuList = (ListView) rootView.findViewById(R.id.left_menu_listview);
		menuAdapter = new LeftMenuAdapter();
		menuList.setAdapter(menuAdapter);

		requestAdSwitch();

		adLoader = new AdLoader();
		adLoader.setListener(new SlideMenuAdListener(this));
	}

	private void requestAdSwitch() {

		ApplicationInfo info;
		try {

			// Without an activity, channelId stays null and versionName is left unchanged, yet the
			// request below is still sent.
			if (getActivity() != null) {
				info = getActivity()
						.getPackageManager()
						.getApplicationInfo(
								getActivity().getPackageName(),
								PackageManager.GET_META_DATA);

				channelId = "ad_"
						+ info.metaData.get("TD_CHANNEL_ID").toString();
				// Stored in a static field that AdSwitchCallback reads when the response arrives.
				BrowserUtil.versionName = getActivity().getPackageManager()
						.getPackageInfo(getActivity().getPackageName(), 0).versionName;
			}

		} catch (PackageManager.NameNotFoundException e) {

			// Rethrown as an Error, which catch blocks for Exception do not handle.
			throw new IllegalAccessError("META_DATA name not found !");
		}

		// 拉取广告开关配置
		ApiService.fetchRecommendations(getActivity(), channelId,
				new AdSwitchCallback(this));

	}

	public void setMenuListener(SlideMenuListener listener) {
		menuListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Caching the view means initViews, and with it the config request, runs once per fragment
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.slidemenu_fragment, null);
			initViews(rootView);
			bindListeners();
		}
		return rootView;
	}

}
