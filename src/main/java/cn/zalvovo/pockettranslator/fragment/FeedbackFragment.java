/*
 * Feedback screen that checks the entered content and contact details, reports them as an
 * analytics event and returns to the previous screen. The view is inflated once and reused, and
 * this fragment handles clicks for both the submit and back buttons.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.SlicedExitFragment;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.KeyboardUtil;
import cn.zalvovo.pockettranslator.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedbackFragment extends SlicedExitFragment implements View.OnClickListener {

	private Button commitButton;
	/**
	 * Both text fields are package-visible because FeedbackFocusListener reads them.
	 */
	EditText contentEdit;
	EditText contactEdit;
	private View rootView;
	private ImageView backButton;

	private void initViews() {
		commitButton = (Button) rootView.findViewById(R.id.feedback_commit);
		contentEdit = (EditText) rootView.findViewById(R.id.feedback_content);
		contactEdit = (EditText) rootView.findViewById(R.id.feedback_editText);
		backButton = (ImageView) rootView.findViewById(R.id.feedback_back);
		backButton.setOnClickListener(this);

		commitButton.setOnClickListener(this);

		contentEdit.setOnFocusChangeListener(new FeedbackFocusListener(this));
	}

	/**
	 * Checks run in order, and the first failure shows a toast and stops. The order is: empty
	 * content; content shorter than 5 characters after trimming (e.g. "  hi  " trims to 2); then
	 * empty contact.
	 */
	private void submitFeedback() {
		String content = contentEdit.getText().toString();
		String contact = contactEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			ToastUtil.showText("请填写反馈内容");
		} else if (!TextUtils.isEmpty(content) && content.trim().length() < 5) {
			ToastUtil.showText("内容不能小于5字。");
		} else if (TextUtils.isEmpty(contact)) {
			ToastUtil.showText("联系方式不为空,请检查后重新提交");
		} else {
			ToastUtil.showText("提交成功，谢谢您的反馈。");
			// The fields are cleared only after their text was copied into content and contact, so
			// the logged values are not affected.
			contentEdit.setText("");
			contactEdit.setText("");
			KeyboardUtil.hideKeyboard(contentEdit);
			Map<String, Object> arrayList = new HashMap<String, Object>();
			arrayList.put("内容:", content);
			arrayList.put("联系方式:", contact);
			// The same string resource serves as both the event id and the label.
			Analytics.logEvent(getActivity(), getResources().getString(R.string.connect_hit_content), getResources()
					.getString(R.string.connect_hit_content), arrayList);
			popBackStack();
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Caching rootView means initViews runs once per fragment instance; container must be
		// non-null because its context is used to inflate.
		if (rootView == null) {
			rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.feedback_fragment, null);
			initViews();
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_commit:
			submitFeedback();
			break;
		case R.id.feedback_back:
			popBackStack();
			break;
		default:
			break;
		}
	}

}
