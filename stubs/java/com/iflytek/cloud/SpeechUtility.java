/*
 * Stand-in for the iFlytek speech SDK (a device and cloud service that cannot be had here).
 * It keeps the utility created at start-up; recognizers created without it report an init error.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	private static SpeechUtility utility;

	public static SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility();
		return utility;
	}

	public static SpeechUtility getUtility() {
		return utility;
	}

	public boolean destroy() {
		utility = null;
		return true;
	}
}
