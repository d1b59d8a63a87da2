/*
 * Key-value pair returned by the recommendations call, read from the JSON keys keyname and value.
 */
package cn.zalvovo.pockettranslator.model;

import org.quatetix.library.json.Property;

public class ConfigItem {
    @Property(name = "keyname")
    public String keyName;

    @Property(name = "value")
    public String value;
}
