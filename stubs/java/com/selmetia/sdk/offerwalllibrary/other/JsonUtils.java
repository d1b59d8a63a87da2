// Offer-wall SDK helper (missing from the tree): JSON from and to an entity's public fields, with
// the platform's org.json.
package com.selmetia.sdk.offerwalllibrary.other;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {

	public static String toJson(Object obj) {
		try {
			return String.valueOf(toValue(obj));
		} catch (Exception e) {
			LogUtils.logError("JsonUtils", e, "toJson");
			return null;
		}
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		try {
			return clazz.cast(fromValue(new JSONObject(json), clazz));
		} catch (Exception e) {
			LogUtils.logError("JsonUtils", e, "fromJson");
			return null;
		}
	}

	private static Object toValue(Object obj) throws Exception {
		if (obj == null || obj instanceof String || obj instanceof Number || obj instanceof Boolean) {
			return obj == null ? JSONObject.NULL : obj;
		}
		if (obj instanceof List) {
			JSONArray array = new JSONArray();
			for (Object item : (List<?>) obj) {
				array.put(toValue(item));
			}
			return array;
		}
		JSONObject json = new JSONObject();
		for (Field field : obj.getClass().getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && field.get(obj) != null) {
				json.put(field.getName(), toValue(field.get(obj)));
			}
		}
		return json;
	}

	private static Object fromValue(Object value, Type type) throws Exception {
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		if (type instanceof ParameterizedType) {
			Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(fromValue(array.get(i), itemType));
			}
			return list;
		}
		Class<?> clazz = (Class<?>) type;
		if (clazz == String.class) {
			return value.toString();
		} else if (clazz == Long.class || clazz == long.class) {
			return ((Number) value).longValue();
		} else if (clazz == Integer.class || clazz == int.class) {
			return ((Number) value).intValue();
		} else if (clazz == Boolean.class || clazz == boolean.class) {
			return value;
		}
		JSONObject json = (JSONObject) value;
		Object obj = clazz.newInstance();
		for (Field field : clazz.getFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && json.has(field.getName())) {
				field.set(obj, fromValue(json.get(field.getName()), field.getGenericType()));
			}
		}
		return obj;
	}
}
