package com.zennora.sdk.custom.other;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** 
 * Shared preferences simple encapsulation
 */
public class SharedPrefsObjectStore extends BasePrefsStore{

	/** Reads the object's own declared fields into a map; inherited fields are not included. */
	public static Map<String, Object> toMap(Object obj) {
		// Stays null when obj is null, so callers must check before use.
		Map<String, Object> fields = null;
		if (obj != null) {
			Field[] declaredFields = obj.getClass().getDeclaredFields();
			if (declaredFields != null) {
				fields = new HashMap<String, Object>();
				for (Field field : declaredFields) {
					// Without this, private fields would throw IllegalAccessException and be
					// dropped from the map.
					field.setAccessible(true);
					try {
						// Primitive fields arrive boxed, so saveList can test their wrapper class.
						fields.put(field.getName(), field.get(obj));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return fields;
	}

	/** Rebuilds objects from entries stored as "fieldName:objectHash". */
	@SuppressWarnings("unchecked")
	public <T> List<T> loadList(Context context, String file, Class<T> clazz, Object... mode) {
		List<T> ls = new ArrayList<T>();
		// Every key in the file is read; keys without exactly one colon are skipped below.
		Map<String, ?> maps = context.getSharedPreferences(file, Context.MODE_PRIVATE).getAll();
		Map<String, Map<String, Object>> temp = new HashMap<String, Map<String, Object>>();
		for (String key : maps.keySet()) {
			String[] entry = key.split(":");
			if (entry != null && entry.length == 2) {
				String name = entry[0];
				String hash = entry[1];
				Object value = maps.get(key);
				// Entries sharing the same hash part belong to one object, so they are grouped
				// before building.
				Map<String, Object> map = temp.get(hash);
				if (map == null) {
					map = new HashMap<String, Object>();
					temp.put(hash, map);
				}
				map.put(name, value);
			}
		}
		for (Map<String, Object> map : temp.values()) {
			try {
				// Needs an accessible no-argument constructor; otherwise the object is skipped.
				T obj = clazz.newInstance();
				Set<String> names = map.keySet();
				for (String name : names) {
					Object value = map.get(name);
					// A stored name with no matching field throws NoSuchFieldException and the
					// whole object is dropped, not just that field. Static fields, constants among
					// them, belong to no object and are not set.
					Field field = obj.getClass().getDeclaredField(name);
					if (field != null && !Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						field.set(obj, value);
					}
				}
				ls.add(obj);
			} catch (InstantiationException e) {
				Logger.logMessage(this, e.getMessage());
			} catch (IllegalAccessException e) {
			} catch (SecurityException e) {
			} catch (NoSuchFieldException e) {
			}
		}
		// Order follows the grouping map, not the order in which the list was saved.
		return ls;
	}

	/** Replaces the file's content with the fields of the given objects, keyed as "fieldName:objectHash". */
	@Override
	public boolean saveList(Context context, String file, List<?> ls, Object... mode) {
		SharedPreferences.Editor ed = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		// Clearing first means the file ends up holding only the given list.
		ed.clear();
		for (Object obj : ls) {
			Map<String, Object> fields = toMap(obj);
			if (fields != null) {
				Set<String> fieldNames = fields.keySet();
				for (String name : fieldNames) {
					Object value = fields.get(name);
					// Null values are not stored
					if (value != null) {
						Class<?> clazz = value.getClass();
						// The identity hash keeps equal objects apart, so each is one entry on load.
						String key = new StringBuilder().append(name).append(":").append(System.identityHashCode(obj)).toString();
						// Only Long, String, Integer, Boolean and Float are written; other field
						// types are silently left out.
						if (clazz.isAssignableFrom(Long.class)) ed.putLong(key, (Long) value);
						else if (clazz.isAssignableFrom(String.class)) ed.putString(key, (String) value);
						else if (clazz.isAssignableFrom(Integer.class)) ed.putInt(key, (Integer) value);
						else if (clazz.isAssignableFrom(Boolean.class)) ed.putBoolean(key, (Boolean) value);
						else if (clazz.isAssignableFrom(Float.class)) ed.putFloat(key, (Float) value);
					}
				}
			}
		}
		// Nothing is written until commit, which blocks and reports whether the write succeeded.
		return ed.commit();
	}
}
