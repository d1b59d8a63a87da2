// Stand-in for the missing part of the bundled CocoaWifi SDK: fills a model's @JsonKey fields
// (Integer or String) from a JSON object.
package com.zennora.sdk.custom.other;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class BaseModel {

    public void fromJson(final JSONObject json) throws IllegalAccessException {
        for (final Field field : getClass().getFields()) {
            final JsonKey key = field.getAnnotation(JsonKey.class);

            if (key != null && json.has(key.name())) {
                field.set(this, field.getType() == Integer.class ? (Object) json.optInt(key.name()) : json.optString(key.name()));
            }
        }
    }
}
