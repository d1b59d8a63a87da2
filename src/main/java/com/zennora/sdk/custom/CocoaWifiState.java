/*
 * Maps integer ad state codes to constants: 0 download, 1 install, 2 open. ERROR (-1) is also what
 * getInstance returns for any unmatched code, such as 5.
 */
package com.zennora.sdk.custom;

/**
 * 广告状态
 *
 */
public enum CocoaWifiState {
    DOWNLOAD(0, "下载"),
    INSTALL(1, "安装"),
    OPEN(2, "打开"),
    ERROR(-1, "");

    public int state;
    public String msg;

    private CocoaWifiState(final int state, final String msg) {
        this.state = state;
        this.msg = msg;
    }

    public static CocoaWifiState getInstance(final int state) {
        for (final CocoaWifiState s : CocoaWifiState.values()) {
            if (s.state == state) {
                return s;
            }
        }

        return CocoaWifiState.ERROR;
    }
}
