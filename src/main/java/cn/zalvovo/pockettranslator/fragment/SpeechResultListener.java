/*
 * Relays recognizer dialog events to OnlineTranslateFragment: errors show a toast, and every
 * result chunk, final or not, goes to appendResult, which merges it into the input box.
 */
package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.ToastUtil;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class SpeechResultListener implements RecognizerDialogListener {
	
	final OnlineTranslateFragment owner;
	
	SpeechResultListener(OnlineTranslateFragment owner){
		this.owner = owner;
	}

	@Override
	public void onError(SpeechError error) {
		ToastUtil.showText(R.string.recognize_failed);
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		owner.appendResult(results);
	}

}
