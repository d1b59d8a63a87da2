package org.quatetix.library.json;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Maps objects to and from JSON through their {@link Property} fields (any visibility); fields
 * without it are skipped. Lists are JSON arrays of their type argument.
 * <p/>
 * Reading: a key that is absent leaves the field at its initial value. A String field takes the
 * value's text, so a JSON null gives "null" and an object or array gives its JSON text. Writing:
 * a null field is written as JSON null.
 */
public class JsonUtils {

    public static String toJson(Object object) throws Exception {
        return wrap(object).toString();
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> type) throws Exception {
        return (T) fromJson(json, (Type) type);
    }

    public static Object fromJson(String json, Type type) throws Exception {
        // nextValue reads a single value, so the top level may be an array, string or number as
        // well as an object.
        return convert(new JSONTokener(json).nextValue(), type);
    }

    private static Object wrap(Object value) throws Exception {
        if (value == null) {
            // JSONObject.NULL is what org.json writes as a literal null.
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(wrap(item));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        // getDeclaredFields covers only this class, so inherited fields are neither written here
        // nor read back. A reference cycle recurses without end.
        for (Field field : value.getClass().getDeclaredFields()) {
            Property property = field.getAnnotation(Property.class);
            if (property != null) {
                field.setAccessible(true);
                // put replaces an existing key, so two fields with the same name leave only the
                // later one.
                json.put(property.name(), wrap(field.get(value)));
            }
        }
        return json;
    }

    private static Object convert(Object value, Type type) throws Exception {
        // A type that is neither a Class nor a ParameterizedType, such as a wildcard, fails this
        // cast.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType
                ? ((ParameterizedType) type).getRawType() : type);
        if (raw == String.class) {
            return value.toString();
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        // A numeric string such as "42" is accepted. A decimal is truncated by intValue, so 3.9
        // becomes 3.
        if (raw == int.class || raw == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue()
                    : Integer.valueOf(value.toString());
        }
        if (List.class.isAssignableFrom(raw)) {
            JSONArray array = (JSONArray) value;
            // List fields need a declared element type. A raw List fails this cast.
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i), itemType));
            }
            return list;
        }
        if (!(value instanceof JSONObject)) {
            // Other scalars stay as org.json parsed them, and field.set accepts them only where a
            // widening conversion exists.
            return value;
        }
        JSONObject json = (JSONObject) value;
        // The target class needs a no-argument constructor, of any visibility.
        Constructor<?> constructor = raw.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object object = constructor.newInstance();
        for (Field field : raw.getDeclaredFields()) {
            Property property = field.getAnnotation(Property.class);
            if (property != null && json.has(property.name())) {
                Object fieldValue = convert(json.get(property.name()), field.getGenericType());
                // A JSON null for a primitive field leaves its initial value instead of failing in
                // set.
                if (fieldValue != null || !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(object, fieldValue);
                }
            }
        }
        return object;
    }
}
