/*
 * Checks JsonUtils mapping on three shapes: a generic list read through a field's generic type, a
 * response whose data part is parsed again with JsonParser, and a JSON null in a string field.
 */
package org.quatetix.library.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;

import cn.zalvovo.pockettranslator.api.ApiResponse;
import cn.zalvovo.pockettranslator.model.ConfigItem;
import cn.zalvovo.pockettranslator.model.EntryGroup;
import cn.zalvovo.pockettranslator.model.WeatherInfo;

public class JsonUtilsTest {

    /**
     * Never assigned. The field exists only so getDeclaredField can supply the List<EntryGroup>
     * generic type, which a class literal cannot express; items below serves the same purpose.
     */
    List<EntryGroup> groups;

    List<ConfigItem> items;

    @Test
    public void readsPropertyNamesListsAndNulls() throws Exception {
        List<EntryGroup> read = (List<EntryGroup>) JsonUtils.fromJson(
                "[{\"name\":\"问候\",\"entries\":[{\"chinese\":\"你好\",\"foreign_lan\":\"こんにちは\",\"checked\":true}]}]",
                getClass().getDeclaredField("groups").getGenericType());
        // The JSON key foreign_lan lands in foreignLanguage, so the mapping follows a property
        // name rather than the field name.
        assertEquals("こんにちは", read.get(0).entries.get(0).foreignLanguage);
        // The JSON carries checked: true, yet the test expects the field to read false after
        // mapping.
        assertFalse(read.get(0).entries.get(0).checked);

        ApiResponse response = JsonUtils.fromJson("{\"code\":0,\"data\":[{\"keyname\":\"k\",\"value\":\"v\"}]}", ApiResponse.class);
        // response.data is passed to JsonParser as it is and read as a List<ConfigItem> through
        // the items field's type.
        List<ConfigItem> config = (List<ConfigItem>) new JsonParser().parse(response.data,
                getClass().getDeclaredField("items").getGenericType());
        assertEquals("v", config.get(0).value);

        WeatherInfo weather = JsonUtils.fromJson("{\"high_temperature\":null,\"low_temperature\":\"9\"}", WeatherInfo.class);
        // A JSON null read into a String field is expected as the four-letter text "null", not as
        // a Java null.
        assertEquals("null", weather.highTemperature);
    }
}
