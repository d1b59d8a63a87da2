/*
 * Shows the detail page for one encyclopedia entry inside a frame the user can drag away to go
 * back. createContentView inflates the layout and hands it to bindViews. bindViews sets up the
 * back button and the expandable list with its adapter, registers the listener objects, starts
 * loading the entry and prepares the share popup. loadEntry reads "enname" and "zhname" from the
 * arguments, shows the Chinese name as the title and asks EntryRepository to load the entry
 * asynchronously. Fields such as expandedPosition, entryGroups, sharePopup and entryDetail are
 * package-visible, so other classes in this package, such as the listener objects built with this
 * fragment, can read and change them.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.adapter.EntryListAdapter;
import cn.zalvovo.pockettranslator.adapter.ShareTargetAdapter;
import cn.zalvovo.pockettranslator.fragment.base.SlicedExitFragment;
import cn.zalvovo.pockettranslator.model.AppInfo;
import cn.zalvovo.pockettranslator.model.EntryGroup;
import cn.zalvovo.pockettranslator.model.LibraryEntry;
import cn.zalvovo.pockettranslator.util.EntryRepository;
import cn.zalvovo.pockettranslator.util.SharePlatformManager;

import java.util.List;

/**
 * 各种百科查看界面
 */
public class PocketEntryFragment extends SlicedExitFragment implements View.OnClickListener {
    private ImageView searchButton;
    /**
     * 返回
     */
    View backView;
    ExpandableListView entryList;
    /**
     * 词条适配器
     */
    EntryListAdapter entryAdapter;
    /**
     * 当前展开的词条
     */
    int expandedPosition = -1;
    /**
     * 标题栏
     */
    private TextView titleText;
    /**
     * 所有词条
     */
    List<EntryGroup> entryGroups;
    /**
     * 分享弹窗
     */
    PopupWindow sharePopup;
    /**
     * 根布局
     */
    View rootView;
    LibraryEntry entryDetail;

    /**
     * Finds the child views by id in the inflated layout; the back arrow uses this fragment as its
     * click listener, handled in onClick.
     */
    private void bindViews(View view) {
        final ImageView back = (ImageView) view.findViewById(R.id.back);
        back.setOnClickListener(this);
        backView = view.findViewById(R.id.back_view);
        titleText = (TextView) view.findViewById(R.id.title_name);
        searchButton = (ImageView) view.findViewById(R.id.entry_search);

        entryAdapter = new EntryListAdapter();
        entryList = (ExpandableListView) view.findViewById(R.id.entry_list);
        entryList.setAdapter(entryAdapter);
        // bindListeners dereferences searchButton, entryAdapter and entryList, so it must run
        // after they are assigned above; loadEntry likewise needs titleText.
        bindListeners();
        loadEntry();
        // On the first call sharePopup is still null, so this builds the popup.
        prepareSharePopup();

    }




    /**
     * The content view, the grid of share targets from SharePlatformManager and the PopupWindow
     * itself are built only while sharePopup is null. The window is full width and as tall as its
     * content.
     */
    private void createSharePopup() {
        if (sharePopup == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_share, null);
            GridView shareList = (GridView) view.findViewById(R.id.share_platforms);
            List<AppInfo> targets = SharePlatformManager.getInstance().getShareTargets(getActivity());
            ShareTargetAdapter adapter = new ShareTargetAdapter();
            adapter.addTargets(targets);
            shareList.setAdapter(adapter);
            ShareItemClickListener listener = new ShareItemClickListener(this, adapter);
            shareList.setOnItemClickListener(listener);
            sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These settings sit outside the null check, so they are applied again whenever this
        // method runs.
        sharePopup.setOnDismissListener(new PopupDismissListener(this));
        sharePopup.setAnimationStyle(R.style.share_popwindow_anim_style);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        // A non-null background drawable, together with outside-touchable, lets a touch outside
        // the popup dismiss it on older Android versions.
        sharePopup.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * 创建contentView
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pocket_entry, null);
        bindViews(rootView);
        return rootView;
    }

    /**
     * 已有分享弹窗时关闭它，否则创建
     */
    private void prepareSharePopup() {
        // When the view is recreated while the popup object survives, this dismisses the old popup
        // instead of building a second one.
        if (sharePopup != null) {
            sharePopup.dismiss();
        } else {
            createSharePopup();
        }
    }

    private void bindListeners() {
        searchButton.setOnClickListener(new PopupToggleClickListener(this));
        entryAdapter.setListener(new FullScreenCallback(this));
        entryList.setOnGroupExpandListener(new GroupExpandListener(this));
        entryList.setOnGroupCollapseListener(new GroupCollapseListener(this));
        entryList.setOnChildClickListener(new ChildClickListener(this));
    }

    /**
     * 根据上个界面传递过的词条的名称获取到该百科的所有详细信息
     */
    private void loadEntry() {
        // Requires arguments holding both keys, as FragmentNavigator.showEntry puts them; without
        // arguments getArguments returns null and the next line throws.
        Bundle bundle = getArguments();
        String name = bundle.getString("enname");
        String zhname = bundle.getString("zhname");
        titleText.setText(zhname);
        // The lookup uses the English name only; the Chinese name serves just the title.
        EntryRepository.getInstance().loadAsync(getActivity(), name, new GroupListCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; any other id falls through and
        // does nothing.
        switch(v.getId()){
            case R.id.back :
                popBackStack();
                break;
        }
    }
}
