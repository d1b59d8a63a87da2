/*
 * Search screen with a text box, a list of recent searches from CollectionDao, and a list of
 * matches from EntryDao that replaces the history list once a query runs. createContentView
 * inflates the layout once and then, in order, binds views and adapters, attaches listeners and
 * builds the share popup; later calls return the cached rootView. The helper listener classes in
 * this package read and write the package-private fields directly: the input, the history and
 * result lists, the result adapter, selectedPosition, selectedResult, sharePopup and backView.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.adapter.SearchResultAdapter;
import cn.zalvovo.pockettranslator.adapter.SearchHistoryAdapter;
import cn.zalvovo.pockettranslator.adapter.ShareTargetAdapter;
import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.dao.EntryDao;
import cn.zalvovo.pockettranslator.fragment.base.FragmentNavigator;
import cn.zalvovo.pockettranslator.fragment.base.SlicedExitFragment;
import cn.zalvovo.pockettranslator.model.AppInfo;
import cn.zalvovo.pockettranslator.model.HistoryEntry;
import cn.zalvovo.pockettranslator.model.LibraryEntry;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.KeyboardUtil;
import cn.zalvovo.pockettranslator.util.SharePlatformManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 查询fragment view
 * 
 */
public class SearchFragment extends SlicedExitFragment implements
		View.OnClickListener {

	private ListView localListView;
	/**
	 * Must stay in step with what localAdapter shows, because LocalHistoryClickListener indexes it
	 * by list position.
	 */
	List<HistoryEntry> localHistory;
	private ListView onlineListView;
	/**
	 * Replaced rather than refilled by searchOnline; each entry's checked flag holds its row's
	 * selection.
	 */
	List<LibraryEntry> onlineResults;

	private SearchHistoryAdapter localAdapter;
	SearchResultAdapter onlineAdapter; // 查询结果适配器

	private TextView onlineTextView;
	private Button searchButton; // 点击搜索按钮
	private Button clearHistoryButton; // 清空历史记录
	private RelativeLayout onlineLayout, localLayout;
	EditText searchInput;
	ImageView clearButton;
	private ImageView backButton;

	/**
	 * Set by SentenceActionListener.onShare and read by SharePlatformClickListener to build the
	 * shared text.
	 */
	LibraryEntry selectedResult;

	/**
	 * -1 means no row was tapped in the current result list; otherwise it is the index last
	 * tapped. It stays 0 until the first searchOnline resets it.
	 */
	int selectedPosition;

	/**
	 * Built once by initSharePopup during createContentView; SentenceActionListener shows and
	 * dismisses it.
	 */
	PopupWindow sharePopup;

	View rootView;
	/**
	 * Made visible while the share popup is open and hidden again by SharePopupDismissListener.
	 */
	View backView;

	/**
	 * @Description: 记录查询内容并显示查询结果
	 * 
	 * @param content
	 *            用户的查询内容
	 */
	void searchOnline(final String content) {
		HistoryEntry entity = new HistoryEntry();
		entity.chinese = content;
		// The query is saved to history before the lookup, so a search with no matches is still
		// recorded.
		CollectionDao.getInstance().addHistory(entity);
		onlineResults.clear();
		// The old list is emptied, then the field is pointed at the new list from EntryDao and
		// handed to the adapter.
		onlineResults = EntryDao.getInstance().searchEntries(content);
		onlineAdapter.setEntries(onlineResults);
		// 新的结果列表，之前选中的位置不再有效
		selectedPosition = -1;
		onlineTextView.setText("在线翻译“" + content + "”");
		// Swaps the panes: the result header and list become visible, and the history list and its
		// layout are hidden.
		onlineLayout.setVisibility(View.VISIBLE);
		onlineListView.setVisibility(View.VISIBLE);
		localListView.setVisibility(View.GONE);
		localLayout.setVisibility(View.GONE);
	}

	/**
	 * @Description: 初始化控件和适配器
	 */
	private void initViews() {
		// These empty lists are replaced below by the history from CollectionDao and later by each
		// search's results.
		localHistory = new ArrayList<HistoryEntry>();
		onlineResults = new ArrayList<LibraryEntry>();
		onlineAdapter = new SearchResultAdapter();
		backView = rootView.findViewById(R.id.back_view);
		searchInput = (EditText) rootView
				.findViewById(R.id.collect_search_content);
		clearButton = (ImageView) rootView.findViewById(R.id.input_clear);
		backButton = (ImageView) rootView.findViewById(R.id.back);

		onlineTextView = (TextView) rootView.findViewById(R.id.online_textview);
		localListView = (ListView) rootView
				.findViewById(R.id.search_local_listView);
		onlineListView = (ListView) rootView
				.findViewById(R.id.search_online_listView);
		searchButton = (Button) rootView.findViewById(R.id.search_btn);

		clearHistoryButton = (Button) rootView
				.findViewById(R.id.clear_history_button);
		onlineLayout = (RelativeLayout) rootView
				.findViewById(R.id.search_online_relayout);
		localLayout = (RelativeLayout) rootView
				.findViewById(R.id.search_local_relayout);
		// The results pane starts hidden, so only the history shows until the first search.
		onlineLayout.setVisibility(View.GONE);
		localAdapter = new SearchHistoryAdapter();
		localHistory = CollectionDao.getInstance().listRecentHistory();
		localAdapter.setItems(localHistory);
		onlineListView.setAdapter(onlineAdapter);
		localListView.setAdapter(localAdapter);
	}

	/**
	 * @Description: 设置监听器
	 */
	private void initListeners() {
		searchInput.addTextChangedListener(createSearchWatcher());
		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		onlineLayout.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		onlineListView.setOnItemClickListener(new OnlineResultClickListener(
				this));
		localListView.setOnItemClickListener(new LocalHistoryClickListener(
				this));
		// The full-screen and share buttons inside result rows report through
		// SentenceActionListener.
		onlineAdapter.setActionListener(new SentenceActionListener(this));
	}

	private TextWatcher createSearchWatcher() {
		return new SearchTextWatcher(this);
	}

	/**
	 * Creates the grid of share targets from SharePlatformManager and a full-width, content-height
	 * popup only when none exists yet. The settings after the null check are applied on every
	 * call.
	 */
	private void initSharePopup() {
		if (sharePopup == null) {

			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.popup_share, null);

			GridView targetGrid = (GridView) view
					.findViewById(R.id.share_platforms);
			List<AppInfo> targets = SharePlatformManager.getInstance()
					.getShareTargets(getActivity());
			ShareTargetAdapter sharePlatformAdapter = new ShareTargetAdapter();
			sharePlatformAdapter.addTargets(targets);
			targetGrid.setAdapter(sharePlatformAdapter);

			// 分享到单个平台
			targetGrid
					.setOnItemClickListener(new SharePlatformClickListener(this,
							sharePlatformAdapter));

			sharePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);

		}

		sharePopup.setOnDismissListener(new SharePopupDismissListener(this));
		sharePopup.setAnimationStyle(R.style.share_popwindow_anim_style);
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		// A non-null background together with outside touch lets a tap outside the popup dismiss
		// it, and the dismiss listener then hides backView.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Dismisses an existing popup or else builds one. createContentView calls it while sharePopup
	 * is still null, so there it only builds.
	 */
	private void toggleSharePopup() {
		if (sharePopup != null) {
			sharePopup.dismiss();
		} else {
			initSharePopup();
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflating and wiring run only on the first call. Later calls return the same rootView
		// with its state and listeners, so nothing is attached twice.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_search, null);
			// initViews must run first, because initListeners uses the views and adapters it
			// assigns.
			initViews();
			initListeners();
			toggleSharePopup();
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: // 返回上一页
			popBackStack();
			break;
		case R.id.search_btn: // 查询
			// Trimmed, so input of only spaces counts as empty and shows the toast instead of
			// searching.
			String searchContent = searchInput.getText().toString().trim();
			if (!TextUtils.isEmpty(searchContent)) {
				searchOnline(searchContent);
			} else {
				Toast.makeText(getActivity(), "搜索内容不能为空", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.input_clear: // 清空输入框
			searchInput.setText("");
			break;

		case R.id.search_online_relayout: // 本地的点这个模糊匹配
			Analytics.onEvent(getActivity(),
					R.string.user_click_search_local_to_online);
			// Hands the trimmed input to FragmentNavigator.showContent; this branch does no
			// emptiness check.
			FragmentNavigator.showContent(this, searchInput.getText()
					.toString().trim());
			break;
		case R.id.clear_history_button: // 清空搜索记录
			Analytics.onEvent(getActivity(), R.string.user_click_search_record);
			Toast.makeText(getActivity(), "已清空记录", Toast.LENGTH_SHORT).show();
			// History is cleared both in storage and in the adapter; the toast is shown before
			// either of these happens.
			CollectionDao.getInstance().clearHistory();
			localAdapter.clearItems();
			break;
		}
	}

	@Override
	public void onDestroy() {
		KeyboardUtil.hideKeyboard(localListView);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// getView() can return null at this point, hence the check; the local name shadows the
		// rootView field.
		View rootView = getView();
		if (rootView != null) {
			KeyboardUtil.hideKeyboard(rootView);
		}
		super.onPause();
	}
}
