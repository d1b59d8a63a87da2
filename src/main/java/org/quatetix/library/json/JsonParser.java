package org.quatetix.library.json;

import java.lang.reflect.Type;

/**
 * Parses a JSON payload into the given type, with the same mapping as JsonUtils.
 */
public class JsonParser {

    public Object parse(String json, Type type) throws Exception {
        // Throws whatever fromJson throws on malformed JSON or an unmappable type.
        return JsonUtils.fromJson(json, type);
    }
}
