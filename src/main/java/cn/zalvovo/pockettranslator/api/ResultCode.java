/*
 * Result codes that the server or the task can report, each with a user-facing message; ApiTask
 * sets NET_ERROR and SERVER_ERROR locally.
 */
package cn.zalvovo.pockettranslator.api;

public enum ResultCode {

    SUCCESS(0, "成功"),
    NO_MORE(1, "无更多数据"),
    PARAMS_ERROR(2, "参数错误"),
    ACTION_ERROR(-1, "请求错误"),
    UNKOWN(10099, "未知错误"),
    SERVER_ERROR(-2, "服务器异常，请稍后重试"),
    //网络不给力
    NET_ERROR(99999, "网络不给力，请稍后重试"),
    NO_EFFECT_OPERATION(2002, "无效的操作码"),
    NO_EFFECT_PARAMETER(2006, "无效的参数"),
    NO_DESC(2011, "记录未找到"),
    NO_APP(2019, "APP不存在");

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code;

    public String message;

    /**
     * Linear search over all constants; an unlisted code such as 5 returns UNKOWN rather than
     * null.
     */
    public static ResultCode fromCode(int code) {
        for (ResultCode resultCode : values()) {
            if (resultCode.code == code) {
                return resultCode;
            }
        }
        return UNKOWN;
    }
}
