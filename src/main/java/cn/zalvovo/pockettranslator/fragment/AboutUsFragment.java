/*
 * Static about screen whose only interaction is the back icon, which pops this fragment off the
 * stack.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.SlicedExitFragment;

public class AboutUsFragment extends SlicedExitFragment implements View.OnClickListener{
	
	private View rootView;
	private ImageView backButton;
	
	// 初始化返回按钮
	private void initBackButton() {
		backButton = (ImageView) rootView.findViewById(R.id.about_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_back:
			popBackStack();
			break;
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept, so the layout and the back listener are set up only once even
		// when the content view is requested again.
		if (rootView == null) {
			// The container supplies the context, so it must not be null here.
			rootView = LayoutInflater.from(container.getContext()).inflate(
					R.layout.aboutus_fragment, null);
			initBackButton();
		}
		return rootView;
	}
}
