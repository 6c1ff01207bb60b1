/*
 * Stand-in for J2V8's com.eclipsesource.v8.utils.V8ObjectUtils (com.eclipsesource.j2v8:j2v8):
 * converts script objects and arrays to Java maps and lists and back, as J2V8 does (functions are
 * left out, undefined stays V8Object.Undefined, whole 32-bit numbers are Integers). See V8.java.
 */
package com.eclipsesource.v8.utils;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V8ObjectUtils {

    private V8ObjectUtils() {
    }

    public static List<? super Object> toList(final V8Array array) {
        return toList(array, new HashMap<>());
    }

    public static Map<String, ? super Object> toMap(final V8Object object) {
        return toMap(object, new HashMap<>());
    }

    public static V8Array toV8Array(final V8 v8, final List<? extends Object> list) {
        V8Array array = new V8Array(v8);
        for (Object value : list) {
            array.push(toV8Value(v8, value));
        }
        return array;
    }

    public static V8Object toV8Object(final V8 v8, final Map<String, ? extends Object> map) {
        V8Object object = new V8Object(v8);
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            object.add(entry.getKey(), toV8Value(v8, entry.getValue()));
        }
        return object;
    }

    private static Object toV8Value(final V8 v8, final Object value) {
        if (value instanceof Map) {
            //noinspection unchecked
            return toV8Object(v8, (Map<String, ?>) value);
        }
        if (value instanceof List) {
            return toV8Array(v8, (List<?>) value);
        }
        if (value == null || value instanceof V8Object || value instanceof Number || value instanceof Boolean
                || value instanceof String) {
            return value;
        }
        throw new IllegalStateException("Unsupported Object of type: " + value.getClass());
    }

    private static List<? super Object> toList(final V8Array array, final Map<V8Object, Object> cache) {
        if (cache.containsKey(array)) {
            //noinspection unchecked
            return (List<? super Object>) cache.get(array);
        }
        List<? super Object> result = new ArrayList<>();
        cache.put(array, result);
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (!(value instanceof V8Function)) {
                result.add(toJavaValue(value, cache));
            }
        }
        return result;
    }

    private static Map<String, ? super Object> toMap(final V8Object object, final Map<V8Object, Object> cache) {
        if (cache.containsKey(object)) {
            //noinspection unchecked
            return (Map<String, ? super Object>) cache.get(object);
        }
        Map<String, ? super Object> result = new HashMap<>();
        cache.put(object, result);
        for (String key : object.getKeys()) {
            Object value = object.get(key);
            if (!(value instanceof V8Function)) {
                result.put(key, toJavaValue(value, cache));
            }
        }
        return result;
    }

    private static Object toJavaValue(final Object value, final Map<V8Object, Object> cache) {
        if (value instanceof V8Array) {
            return toList((V8Array) value, cache);
        }
        if (value instanceof V8Object && !((V8Object) value).isUndefined()) {
            return toMap((V8Object) value, cache);
        }
        return value;
    }
}
