// Offer-wall SDK helper (missing from the tree): error codes handed to the listeners.
package com.selmetia.sdk.offerwalllibrary.other;

public enum ErrorCode {

	NETWORK_ERROR(1, "网络异常"),

	AD_SWITCH_CLOSE(2, "广告墙已关闭"),

	POINT_NOT_ENOUGH(3, "积分不足");

	public int code;
	public String message;

	private ErrorCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public static String getMessage(ErrorCode error) {
		return error.message;
	}
}
