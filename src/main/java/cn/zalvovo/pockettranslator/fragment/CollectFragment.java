/*
 * Favorites screen: loads saved collection entries into a one-group expandable list, with a hidden
 * search bar and a share popup. The fragment's entries and expandedPosition fields are shared with
 * CollectChildClickListener, CollectGroupCollapseListener and CollectItemListener, which read and
 * reset them. The share popup is built once during view creation. CollectItemListener.onShare then
 * shows or hides it, and ShareTargetClickListener sends the text of currentEntry.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.adapter.CollectAdapter;
import cn.zalvovo.pockettranslator.adapter.ShareTargetAdapter;
import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.fragment.base.SlicedExitFragment;
import cn.zalvovo.pockettranslator.model.AppInfo;
import cn.zalvovo.pockettranslator.model.CollectionEntry;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.KeyboardUtil;
import cn.zalvovo.pockettranslator.util.SharePlatformManager;

import java.util.List;

/*
 * 生词本页面
 * 
 */
public class CollectFragment extends SlicedExitFragment implements
		View.OnClickListener {

	/**
	 * Search bar row. It starts hidden and is shown in place of searchButton when that button is
	 * tapped.
	 */
	LinearLayout searchHeader;
	private ExpandableListView collectList;
	/**
	 * backView is shown together with the share popup and hidden when the popup closes.
	 */
	View contentView, backView;
	ImageView searchButton;

	PopupWindow sharePopup;
	/**
	 * The entry the share text quotes. It is set only by onShare with a non-null
	 * entry.
	 */
	CollectionEntry currentEntry;

	CollectAdapter collectAdapter;

	/**
	 * Current list from CollectionDao, shared with the adapter; CollectItemListener replaces it
	 * after a delete.
	 */
	List<CollectionEntry> entries;

	/**
	 * Index of the last tapped child, or -1 after a collapse or delete. It starts at 0, the int
	 * default, so the first tap is handled as if entry 0 had been tapped before.
	 */
	int expandedPosition;

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Caching the inflated view means the views, the DAO query and the popup are set up once
		// per fragment instance, even when the view is requested again.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_pocket_collect,
					null);
			initViews(contentView);
		}
		return contentView;
	}

	private void initViews(View v) {

		// Loaded first so that setEntries below has the list.
		entries = CollectionDao.getInstance().listCollections();

		backView = v.findViewById(R.id.back_view);

		ImageView back = (ImageView) v.findViewById(R.id.back);

		back.setOnClickListener(this);

		// 点击进入搜索的搜索按钮
		searchButton = (ImageView) v.findViewById(R.id.collect_search);

		searchButton.setOnClickListener(this);

		collectList = (ExpandableListView) v
				.findViewById(R.id.collect_entry_list);
		collectAdapter = new CollectAdapter();
		collectList.setAdapter(collectAdapter);
		collectAdapter.setEntries(entries);
		// Expands the single group so the entries show at once. Collapsing it later clears all
		// checks through CollectGroupCollapseListener.
		collectList.expandGroup(0);

		// 初始化搜索框
		initSearch(v);

		// 设置浮层
		toggleSharePopup();
		// Bound last because CollectItemListener needs both the adapter and the popup to exist.
		bindListeners();
	}

	// 初始化搜索框
	private void initSearch(View v) {
		searchHeader = (LinearLayout) v.findViewById(R.id.header_view);

		// Hidden until onClick handles a tap on the search button.
		searchHeader.setVisibility(View.GONE);

		EditText searchEdit = (EditText) v
				.findViewById(R.id.collect_search_content);

		searchEdit.addTextChangedListener(createSearchWatcher());

		/* 输入键盘右下角的确认操作处理 */
		searchEdit
				.setOnEditorActionListener(new SearchEditorActionListener(
						CollectFragment.this));
	}

	/** 页面事件处理 */
	private void bindListeners() {

		collectAdapter.setListener(new CollectItemListener(CollectFragment.this));
		collectList.setOnGroupCollapseListener(new CollectGroupCollapseListener(
				CollectFragment.this));

		collectList.setOnChildClickListener(new CollectChildClickListener(
				CollectFragment.this));
	}

	private TextWatcher createSearchWatcher() {
		return new SearchTextWatcher(this);
	}

	// 已有浮层时关闭，否则创建分享浮层
	private void toggleSharePopup() {

		// On the first call sharePopup is still null, so this builds the popup instead of
		// dismissing it.
		if (sharePopup != null)
			sharePopup.dismiss();
		else {
			showSharePopup();
		}
	}

	// 创建分享浮层并设置其属性
	private void showSharePopup() {
		// The view and grid are built only once; the listener and settings below are applied on
		// every call.
		if (sharePopup == null) {
			LayoutInflater mInflater = LayoutInflater.from(getActivity());

			View shareView = mInflater.inflate(R.layout.popup_share, null);

			GridView shareGridView = (GridView) shareView
					.findViewById(R.id.share_platforms);
			// The grid lists the share targets that SharePlatformManager returns for this
			// activity.
			List<AppInfo> appList = SharePlatformManager.getInstance().getShareTargets(getActivity());

			ShareTargetAdapter shareAdapter = new ShareTargetAdapter();
			shareAdapter.addTargets(appList);
			shareGridView.setAdapter(shareAdapter);

			shareGridView.setOnItemClickListener(new ShareTargetClickListener(
					CollectFragment.this, shareAdapter));
			sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		sharePopup
				.setOnDismissListener(new CollectPopupDismissListener(
						CollectFragment.this));
		sharePopup.setAnimationStyle(R.style.share_popwindow_anim_style);

		// Being focusable and outside-touchable with a background drawable lets an outside tap or
		// a back press dismiss the popup, which fires CollectPopupDismissListener.
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			popBackStack();
			break;

		case R.id.collect_search:
			Analytics.onEvent(v.getContext(), R.string.user_click_favorites_search);
			// Swaps the search button for the search bar; SearchEditorActionListener swaps them
			// back on Done.
			v.setVisibility(View.GONE);
			searchHeader.setVisibility(View.VISIBLE);
			break;
		}
	}

	/* 离开当前界面输入键盘关闭 */
	@Override
	public void onDestroy() {

		// searchHeader is assigned in initViews, so this relies on the view having been created.
		KeyboardUtil.hideKeyboard(searchHeader);

		super.onDestroy();
	}

	/* 离开当前界面输入键盘关闭 */
	@Override
	public void onPause() {
		// getView is null when no view exists, so the keyboard is hidden only when there is one.
		View v = getView();
		if(v!=null){
			KeyboardUtil.hideKeyboard(v);
		}
		super.onPause();
	}
}
