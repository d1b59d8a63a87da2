/*
 * Home screen with three tabs, each showing one child fragment in the main_framelayout2 container.
 * currentTab records the shown tab as 1, 2 or 3. The selected tab's icon and text are disabled
 * while the other two are enabled, so enabled state marks the selection. initViews creates all
 * three fragments once and shows the first. onClick switches tabs with a fragment transaction only
 * when the tab actually changes, and logs analytics for the second and third tabs.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.StackedFragment;
import cn.zalvovo.pockettranslator.util.Analytics;

public class HomeFragment extends StackedFragment implements View.OnClickListener {
	private View homeView;

	// 三个Framentlayout的顺序
	private PocketContentFragment transStateFragment;
	private OnlineTranslateFragment onlineFragment;
	private TravelFragment travelFragment;

	// 一次显示的Fragment
	private int currentTab;

	// 离线翻译,在线翻译,旅游导示的布局
	private RelativeLayout tabTransState;
	private RelativeLayout tabOnline;
	private RelativeLayout tabTravel;

	// 离线翻译,在线翻译,旅游导示的图标
	private ImageView transStateIcon;
	private ImageView onlineIcon;
	private Button travelButton;

	// 离线翻译,在线翻译,旅游导示的文字
	private  TextView transStateText;
	private  TextView onlineText;
	private  TextView travelText;

	/**
	 * Runs once per cached view from onCreateView; the fragments created here are reused for every
	 * later tab switch.
	 */
	private void initViews(View homeView) {
		Analytics.logEvent(getActivity(), R.string.user_click_mypocket);		
		transStateFragment = new PocketContentFragment();
		onlineFragment = new OnlineTranslateFragment();
		travelFragment = new TravelFragment();
		transStateIcon = (ImageView) homeView.findViewById(R.id.pocket_transtate);
		onlineIcon = (ImageView) homeView.findViewById(R.id.pocket_online);
		travelButton = (Button) homeView.findViewById(R.id.pocket_travel);
		tabTransState = (RelativeLayout) homeView.findViewById(R.id.home_rela1);
		tabOnline = (RelativeLayout) homeView.findViewById(R.id.home_rela2);
		tabTravel = (RelativeLayout) homeView.findViewById(R.id.home_rela3);
		transStateText = (TextView) homeView.findViewById(R.id.pocket_transtate_txt);
		onlineText = (TextView) homeView.findViewById(R.id.pocket_online_txt);
		travelText = (TextView) homeView.findViewById(R.id.pocket_travel_txt);

		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_framelayout2, transStateFragment);
		transaction.commit();

		// Matches the fragment just committed; onClick compares against this value to skip
		// redundant transactions.
		currentTab = 1;
		transStateIcon.setEnabled(false);
		transStateText.setEnabled(false);
	}

	private void bindTabListeners() {
		tabTransState.setOnClickListener(this);
		tabOnline.setOnClickListener(this);
		tabTravel.setOnClickListener(this);
	}

	/**
	 * Returns the stored fragment for the current tab, or a new unattached one if that field is
	 * null. The new one is not saved, so each such call builds another.
	 */
	public Fragment getCurrentFragment() {
		StackedFragment result;
		switch (currentTab) {
		case 1:
			if (transStateFragment != null) {
				result = transStateFragment;
			} else {
				result = new PocketContentFragment();
			}
			break;
		case 2:
			if (onlineFragment != null) {
				result = onlineFragment;
			} else {
				result = new OnlineTranslateFragment();
			}
			break;
		case 3:
			if (travelFragment != null) {
				result = travelFragment;
			} else {
				result = new TravelFragment();
			}
			break;
		default:
			result =null;
			break;
		}

		return result;
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction transaction;
		switch (v.getId()) {
		case R.id.home_rela1:
			// If the pocket fragment's left temperature is not visible, its loading page is shown
			// again on returning to this tab.
			if(transStateFragment.getLeftTemperature().getVisibility()!=View.VISIBLE){
				transStateFragment.loadingPage.setVisibility(View.VISIBLE);
			}
			transStateIcon.setEnabled(false);
			onlineIcon.setEnabled(true);
			travelButton.setEnabled(true);

			transStateText.setEnabled(false);
			onlineText.setEnabled(true);
			travelText.setEnabled(true);

			// Clicking the tab already shown only refreshes the enabled states.
			if (1 != currentTab) {
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				// Tabs 1 and 2 remove the travel fragment before the replace; tab 3 only replaces.
				transaction.remove(travelFragment);
				transaction.replace(R.id.main_framelayout2, transStateFragment);
				transaction.commit();
				currentTab = 1;
			}
			break;
		case R.id.home_rela2:
			Analytics.logEvent(getActivity(),R.string.user_click_online_word_tranltate);
			transStateIcon.setEnabled(true);
			onlineIcon.setEnabled(false);
			travelButton.setEnabled(true);

			transStateText.setEnabled(true);
			onlineText.setEnabled(false);
			travelText.setEnabled(true);

			if (2 != currentTab) {
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.remove(travelFragment);
				transaction.replace(R.id.main_framelayout2, onlineFragment);
				transaction.commit();
				currentTab = 2;
			}
			break;
		case R.id.home_rela3:
			Analytics.logEvent(getActivity(),R.string.user_click_on_webtravel);
			transStateIcon.setEnabled(true);
			onlineIcon.setEnabled(true);
			travelButton.setEnabled(false);
			
			transStateText.setEnabled(true);
			onlineText.setEnabled(true);
			travelText.setEnabled(false);
			if (3 != currentTab ) {
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.main_framelayout2, travelFragment);
				transaction.commit();
				currentTab = 3;
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and wired once; later calls return the same view, so tab state and
		// fragments carry over.
		if (homeView == null) {
			homeView = inflater.inflate(R.layout.fragment_home, null);
			initViews(homeView);
			bindTabListeners();
		}
		return homeView;
	}
}
