/*
 * Stand-in for the iFlytek speech SDK: a recognition error.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

	final int code;

	public SpeechError(int code, String description) {
		super(description);
		this.code = code;
	}
}
