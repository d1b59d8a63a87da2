// Offer-wall SDK helper (missing from the tree): the download engine's error codes 1-8 (as the
// CocoaWifi SDK's DownloadTask sends them) and their messages.
package com.selmetia.sdk.offerwalllibrary.other;

public enum DownloadError {

	PROTOCOL(1, "下载协议错误。"),

	UNKNOWN_SIZE(2, "无法获取文件大小。"),

	RANGE(3, "文件位置超出范围。"),

	NO_SPACE(4, "存储空间不足。"),

	SHORT_READ(5, "文件数据读取不完整。"),

	NETWORK(6, "网络异常。"),

	IO(7, "文件读写错误。"),

	OTHER(8, "下载失败。");

	public int code;
	public String message;

	private DownloadError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public static DownloadError fromCode(int code) {
		for (DownloadError error : values()) {
			if (error.code == code) {
				return error;
			}
		}
		return OTHER;
	}
}
