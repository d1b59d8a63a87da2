/*
 * Stand-in for the iFlytek speech SDK's recognizer: it takes the parameters it is given and
 * reports to its InitListener whether the speech utility was created first.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

	/** Init code reported when no SpeechUtility was created. */
	public static final int ERROR_NOT_INITIALIZED = 1;

	private SpeechRecognizer() {
	}

	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		final int code = SpeechUtility.getUtility() == null ? ERROR_NOT_INITIALIZED : 0;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(code);
				}
			});
		}
		return recognizer;
	}

	/** The dialog takes typed text, so no parameter changes what it does. */
	public boolean setParameter(String key, String value) {
		return true;
	}
}
