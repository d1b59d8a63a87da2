/*
 * Lists statistics event kinds, each with a numeric code and the same code as text, and maps a
 * numeric code back to its constant. Codes in the same hundred cover the same stage, as the
 * constant names show.
 */
package com.selmetia.sdk.offerwalllibrary.other;

/**
 * event types for e.g. app opened, app closed, advertisement closed...<br>
 * 统计事件
 *
 */
public enum EventType {

	APP_LAUNCH_DURATION(1, "1"),

	AD_FETCHED(100, "100"),

	AD_REQUEST_START(101, "101"),

	AD_RES_DOWNLOADED(102, "102"),

	AD_DISPLAY_START(200, "200"),

	AD_DISPLAY_END(201, "201"),

	AD_CLICK(300, "300"),

	AD_OPEN_BROWSER(301, "301"),
	
	AD_BROWSER_LOADED(302, "302"),
	
	AD_BROWSER_CLOSE(303, "303"),

	APP_DOWNLOAD_START(400, "400"),

	APP_DOWNLOAD_COMPLETED(401, "401"),

	APP_INSTALLED(500, "500"),

	APP_INSTALL_OPEN(501, "501"),

	APP_ACTIVATED(600, "600"),

	AD_SCREEN_OPEN(700, "700"),
	
	AD_DETAIL_SCREEN_OPEN(701, "701"),
	
	AD_SCREEN_CLOSED(800, "800"),

	AD_DETAIL_SCREEN_CLOSED(801, "801"),
	
	UNKOWN(-1, "-1");

	/**
	 * Both fields are public and non-final. In every constant, value is the decimal text of code.
	 */
	public int code;
	public String value;

	private EventType(int code, String value) {
		this.code = code;
		this.value = value;
	}

	/**
	 * Scans values() in order. Any code that is not listed, such as 0 or 999, returns UNKOWN
	 * rather than null.
	 */
	public static EventType fromCode(int code) {
		for (EventType type : EventType.values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKOWN;
	}
}
