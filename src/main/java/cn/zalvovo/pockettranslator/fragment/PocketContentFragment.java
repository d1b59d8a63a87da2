/*
 * Home screen: a category grid, a weather and clock pager, and buttons for the slide menu, search
 * and favorites. The view is built once and cached. initViews sizes the grid to three rows, fills
 * pageViews and hands both page views to WeatherClockController, whose events reach
 * PagerCallbackImpl. Grid taps go to CategoryItemClickListener and pages come from
 * HomePagerAdapter, and both read fields of this fragment. The slide button only sends a
 * broadcast, while setSlideProgress drives the button's circular progress drawable.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.adapter.CategoryAdapter;
import cn.zalvovo.pockettranslator.fragment.base.FragmentNavigator;
import cn.zalvovo.pockettranslator.fragment.base.StackedFragment;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.BrowserUtil;
import cn.zalvovo.pockettranslator.views.CircleProgressDrawable;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class PocketContentFragment extends StackedFragment implements View.OnClickListener {

	private View contentView2;
	ImageView slideButton;
	private ImageView favButton, searchButton;
	private CircleProgressDrawable slideProgress;
	private WeatherClockController pagerController;
	private GridView categoryGrid;
	private ViewPager pager;
	private HomePagerAdapter pagerAdapter;

	/**
	 * The weather view is at index 0 and the clock at 1; HomePagerAdapter relies on this order for
	 * its analytics events.
	 */
	ArrayList<View> pageViews;

	CategoryAdapter categoryAdapter;

	private void initViews(View v) {

		slideButton = (ImageView) v.findViewById(R.id.btn_slide);
		pager = (ViewPager) v.findViewById(R.id.pocket_viewpager);
		categoryGrid = (GridView) v.findViewById(R.id.pocket_category);
		favButton = (ImageView) v.findViewById(R.id.fav);
		favButton.setOnClickListener(this);
		searchButton = (ImageView) v.findViewById(R.id.main_search);
		searchButton.setOnClickListener(this);
		slideProgress = new CircleProgressDrawable(getActivity(), v.getContext());
		slideButton.setImageDrawable(slideProgress);
		slideButton.setOnClickListener(this);

		categoryAdapter = new CategoryAdapter(getActivity());
		categoryGrid.setAdapter(categoryAdapter);

		pageViews = new ArrayList<View>();

		// The first cell is built and measured without constraints to learn its natural height,
		// which then sets the grid to three rows.
		View view = categoryAdapter.getView(0, null, categoryGrid);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) categoryGrid
				.getLayoutParams();

		// 如果屏幕的分辨率不大于480，高度设置为82%
		if(BrowserUtil.getScreenWidth(categoryGrid.getContext()) <= 480){
			// Example with an 80 px cell on a narrow screen: 80 * 3 * 0.82 = 196.8, truncated to
			// 196. Wider screens get 240.
			layoutParams.height = (int) (view.getMeasuredHeight() * 3 * 0.82);
		}else{
			layoutParams.height = (view.getMeasuredHeight()) * 3;
		}

		// Set again so that the new height takes effect.
		categoryGrid.setLayoutParams(layoutParams);

		LayoutInflater mlayoutinflater = LayoutInflater
				.from(categoryGrid.getContext());

		View weatherContainer = mlayoutinflater.inflate(
				R.layout.pocket_weather, null);

		View clockContainer = LayoutInflater.from(categoryGrid.getContext())
				.inflate(R.layout.proket_clock, null);

		pagerAdapter = new HomePagerAdapter(PocketContentFragment.this);

		pageViews.add(weatherContainer);
		pageViews.add(clockContainer);

		// Set only after both pages are added, since getCount reads pageViews.size().
		pager.setAdapter(pagerAdapter);

		// Created last. getLeftTemperature needs this object, so it can only be called after
		// onCreateView has run.
		pagerController = new WeatherClockController(weatherContainer,
				clockContainer, pager, new PagerCallbackImpl(
						PocketContentFragment.this));
	}

	private void sendContentBroadcast() {
		Intent intent = new Intent();
		// The slide button only broadcasts this action; nothing here opens the menu.
		intent.setAction("cn.zalvovo.pockettranslator.content");
		getActivity().sendBroadcast(intent);
	}

	private void bindCategoryListener() {
		categoryGrid.setOnItemClickListener(new CategoryItemClickListener(
				PocketContentFragment.this));
	}

	/**
	 * Returns the weather page's left temperature view, which is hidden while no weather is shown.
	 */
	public View getLeftTemperature() {
		return pagerController.getLeftTemperature();
	}

	public void setSlideProgress(float f) {
		// Clamped to 0..1: 1.4 becomes 1.0 and -0.2 becomes 0.0.
		slideProgress.setProgress(Math.min(1.0F, Math.max(0.0F, f)));
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_slide:
			sendContentBroadcast();
			break;

		// 点击进入本地搜索界面
		case R.id.main_search:
			Analytics.onEvent(getActivity(), R.string.user_click_local_search);
			FragmentNavigator.showSearch(PocketContentFragment.this);
			break;

		// 点击进入收藏界面
		case R.id.fav:
			FragmentNavigator.showCollect(PocketContentFragment.this);
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Caching the view means views and listeners are set up once per fragment instance.
		if (contentView2 == null) {
			contentView2 = inflater.inflate(R.layout.fragment_pocket_content,
					null);
			initViews(contentView2);
			bindCategoryListener();
		}
		return contentView2;
	}

}
