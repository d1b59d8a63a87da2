/*
 * Request body that the task serializes to JSON; each field is written under the key named in its
 * Property annotation.
 */
package cn.zalvovo.pockettranslator.api;

import android.content.Context;

import org.quatetix.library.json.Property;
import org.quatetix.library.util.NetworkUtils;

public class ApiRequest {

    @Property(name = "action")
    public int action;

    @Property(name = "package")
    public String packageName;

    @Property(name = "key")
    public String key;

    @Property(name = "os")
    public int os;

    @Property(name = "version")
    public Integer version;

    @Property(name = "network")
    int network;

    @Property(name = "city_name")
    public String cityName;

    public ApiRequest(){

    }

    public ApiRequest(int action) {
        this.action = action;
    }

    /**
     * ApiTask calls this just before serialization, so any os, version, network or package value
     * set earlier by a caller is overwritten; context must be non-null for getPackageName.
     */
    public void fillDeviceInfo(Context context) {
        os = ApiClient.TERMINAL_TYPE_ANDROID;
        version = ApiClient.APP_VERSION;
        network = NetworkUtils.getNetworkType(context);
        packageName = context.getPackageName();
    }
}
