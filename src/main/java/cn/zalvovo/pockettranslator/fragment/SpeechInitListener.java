/*
 * Reports speech engine setup failure: any non-zero init code shows a toast, while zero stays
 * silent.
 */
package cn.zalvovo.pockettranslator.fragment;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.ToastUtil;

import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
	
	final OnlineTranslateFragment owner;
	
	SpeechInitListener(OnlineTranslateFragment owner){
		this.owner = owner;
	}

	@Override
	public void onInit(int code) {
		if (code != 0) {
			ToastUtil.showText(R.string.init_failed);
		}
	}

}
