/*
 * Online translation screen: text is typed or dictated into the input box, then translated between
 * Chinese and Japanese by a background TranslateTask that is given the result view. Voice input
 * runs through an iFlytek dialog whose results come back through SpeechResultListener into
 * appendResult, which rebuilds the input text. The two language labels are themselves the language
 * choice, and swapping them also enables or disables voice input. The slide icon only sends a
 * broadcast, while its drawable shows a progress level set from outside.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.fragment.base.StackedFragment;
import cn.zalvovo.pockettranslator.model.TranslateRequest;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.KeyboardUtil;
import cn.zalvovo.pockettranslator.util.JsonTranslationParser;
import cn.zalvovo.pockettranslator.util.TranslateTask;
import cn.zalvovo.pockettranslator.views.CircleProgressDrawable;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线翻译界面
 * 
 */

public class OnlineTranslateFragment extends StackedFragment implements View.OnClickListener {

	private ImageView slideButton; // 滑动图标
	private EditText inputText; // 输入的文字
	private TextView resultText; // 翻译结果
	private CircleProgressDrawable slideDrawable;
	private LinearLayout voiceLayout; // 语音输入按钮，整个button的layout
	private LinearLayout translateLayout; // 翻译按钮，整个button的layout
	private LinearLayout changeLayout;
	private TextView fromLangText;
	private TextView toLangText;
	private SpeechRecognizer recognizer;
	private RecognizerDialog recognizerDialog;//语音识别dialog
	private View rootView;
	/**
	 * Keyed by each result's "sn" value; insertion order keeps segments in arrival order, and a
	 * repeated key replaces its text in place.
	 */
	private HashMap<String, String> results = new LinkedHashMap<String, String>();
	private String engineType = "cloud";//设置引擎
	private InitListener initListener = new SpeechInitListener(this);
	private RecognizerDialogListener recognizerListener = new SpeechResultListener(this);

	private void initRecognizer() {
		recognizer = SpeechRecognizer.createRecognizer(getActivity(), initListener);
		recognizerDialog = new RecognizerDialog(getActivity(), initListener);//UI语音识别控件
	}

	private void initViews(View rootView) {
		inputText = (EditText) rootView.findViewById(R.id.edit_from);
		// Text passed under "content" in the arguments prefills the input.
		if (getArguments() != null) {
			inputText.setText(getArguments().getString("content"));
		}
		resultText = (TextView) rootView.findViewById(R.id.text_translate_result);
		slideButton = (ImageView) rootView.findViewById(R.id.btn_slide);
		slideDrawable = new CircleProgressDrawable(getActivity(), rootView.getContext());
		slideButton.setImageDrawable(slideDrawable);
		fromLangText = (TextView) rootView.findViewById(R.id.text_from);
		toLangText = (TextView) rootView.findViewById(R.id.text_to);
		voiceLayout = (LinearLayout) rootView.findViewById(R.id.voice_layout);
		translateLayout = (LinearLayout) rootView.findViewById(R.id.translate_layout);
		changeLayout = (LinearLayout) rootView.findViewById(R.id.trans_change_layout);
		initRecognizer();
		bindListeners();
	}

	void appendResult(RecognizerResult results) {
		String text = JsonTranslationParser.parseWords(results.getResultString());
		String key = null;
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			key = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.results.put(key, text);
		// The whole input is rebuilt from all stored segments on each result, e.g. segments
		// "hello" then " world" give "hello world".
		StringBuffer resultBuffer = new StringBuffer();
		for (String icom : this.results.keySet()) {
			resultBuffer.append(this.results.get(icom));
		}
		inputText.setText(resultBuffer.toString());
	}

	private void bindListeners() {
		slideButton.setOnClickListener(this);
		translateLayout.setOnClickListener(this);
		voiceLayout.setOnClickListener(this);
		changeLayout.setOnClickListener(this);
	}

	private void showRecognizerDialog() {
		recognizerDialog.setListener(recognizerListener);
		recognizerDialog.show();
	}

	private void startVoiceInput() {
		// Clearing the text and stored segments first makes a new dictation replace earlier input
		// instead of adding to it.
		inputText.setText("");
		results.clear();
		recognizer.setParameter("params", null);
		recognizer.setParameter("engine_type", engineType);
		recognizer.setParameter("result_type", "json");// 设置返回结果格式
		recognizer.setParameter("domain", "iat");// 应用领域
		// Recognition is set to Mandarin Chinese, which is why swapLanguages turns voice input off
		// for a Japanese source.
		recognizer.setParameter("language", "zh_cn");// 设置语言
		recognizer.setParameter("accent", "mandarin");// 设置方言
		recognizer.setParameter("vad_bos", "4000");// 设置前端切换时间
		recognizer.setParameter("vad_eos", "1000");
		recognizer.setParameter("asr_ptt", "1");// 设置标点符号
		recognizer.setParameter("asr_dwa", "0");// 设置是否返回（部分）结果
	}

	private void swapLanguages() {
		String from = fromLangText.getText().toString();
		String to = toLangText.getText().toString();
		fromLangText.setText(to);
		toLangText.setText(from);
		// Voice input follows the new source label: Japanese greys out and disables the button,
		// anything else restores its selector background and enables it.
		if (fromLangText.getText().toString().equalsIgnoreCase("日语")) {
			voiceLayout.setBackgroundColor(getActivity().getResources().getColor(
					R.color.trans_online_voice_input_bg_disable));
			voiceLayout.setEnabled(false);
		} else {
			voiceLayout.setBackgroundResource(R.drawable.selector_voice_input_option);
			voiceLayout.setEnabled(true);
		}
	}

	/**
	 * 发送在线数据改变的广播
	 */
	private void sendOnlineBroadcast() {
		Intent intent = new Intent();
		intent.setAction("cn.zalvovo.pockettranslator.online");
		getActivity().sendBroadcast(intent);
	}

	private void translateText() {
		// Labels map to codes: source "中文" gives zh, anything else jp; target "日语" gives jp,
		// anything else zh. After one swap the pair becomes jp to zh.
		String fromLang = fromLangText.getText().toString().equals("中文") ? "zh" : "jp";
		String toLang = toLangText.getText().toString().equals("日语") ? "jp" : "zh";
		// The click is logged even when the input is empty and no task starts.
		Analytics.trackEvent(getActivity(), R.string.user_click_online_word_input);
		String input = inputText.getText().toString();
		if (!TextUtils.isEmpty(input)) {
			new TranslateTask(resultText).execute(new TranslateRequest(input, fromLang, toLang));
		}
	}

	public void setSlideProgress(float level) {
		// Clamped to 0..1; e.g. 1.3 becomes 1.0 and -0.2 becomes 0.
		slideDrawable.setProgress(Math.min(1.0f, Math.max(0, level)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		/**
		 * 滑动图标
		 */
		case R.id.btn_slide:
			sendOnlineBroadcast();
			break;

		/**
		 * 转换语言
		 */
		case R.id.trans_change_layout:
			Analytics.trackEvent(v.getContext(), R.string.user_click_online_speech_change);
			swapLanguages();
			break;

		/**
		 * 翻译
		 */
		case R.id.translate_layout:
			translateText();
			break;

		/**
		 * 语音输入按钮
		 */
		case R.id.voice_layout:
			Analytics.trackEvent(v.getContext(), R.string.user_click_online_speech_input);
			// Parameters and the cleared state are set before the dialog is shown.
			startVoiceInput();
			showRecognizerDialog();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and kept, so views, recognizer and listeners are created only
		// on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_pocket_online, null);
			initViews(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onPause() {
		// The keyboard is hidden through the fragment's root view before the pause goes on; with
		// no view there is nothing to hide.
		View currentFocus = getView();
		if (currentFocus != null) {
			KeyboardUtil.hideKeyboard(currentFocus);
		}
		super.onPause();
	}
}
