/*
 * Version record for the app-info action, read from JSON keys such as versionCode, appdesc and
 * rsurl.
 */
package cn.zalvovo.pockettranslator.api;

import org.quatetix.library.json.Property;

public class AppVersionInfo {

    @Property(name = "versionCode")
    public Integer versionCode;

    @Property(name = "package")
    public String packageName;

    @Property(name = "appdesc")
    public String description;

    @Property(name = "rsurl")
    public String url;
}
