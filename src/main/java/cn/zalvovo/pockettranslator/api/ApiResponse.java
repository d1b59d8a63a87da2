/*
 * Envelope that the task parses each reply into: a numeric code matched against ResultCode, and a
 * data string that is parsed further.
 */
package cn.zalvovo.pockettranslator.api;

import org.quatetix.library.json.Property;

public class ApiResponse {

    @Property(name = "code")
    public int code;

    @Property(name = "data")
    public String data;
}
