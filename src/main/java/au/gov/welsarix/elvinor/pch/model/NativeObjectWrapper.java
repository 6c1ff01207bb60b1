package au.gov.welsarix.elvinor.pch.model;

import android.util.Log;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

/**
 * Wrapper class that simplifies accessing NativeObject based properties.
 */
public class NativeObjectWrapper {

    private static final String TAG = "NativeObjectWrapper";
    private final NativeObject nativeObject;
    private final boolean debug;

    /**
     * Create an instance. Extracts properties from the <code>nativeObject</code> parameter.
     * The debug flag is set to false.
     *
     * @param nativeObject The object that contains the property values.
     */
    public NativeObjectWrapper(NativeObject nativeObject) {
        this(nativeObject, false);
    }

    /**
     * Create an instance. Extracts properties from the <code>nativeObject</code> parameter.
     * When the <code>debug</code> flag is set, this object logs diagnostic messages.
     *
     * @param nativeObject The NativeObject that contains the property values.
     * @param debug        If true, debug logging is enabled.
     */
    public NativeObjectWrapper(NativeObject nativeObject, boolean debug) {
        this.nativeObject = nativeObject;
        this.debug = debug;
        dump();
    }

    /**
     * Runs once, from the constructor. It logs every key and value only when debug is on. A null
     * or empty object logs a single line instead.
     */
    private void dump() {
        if (!debug) {
            Logger.tag(TAG).debug("dump: debug is false");
            return;
        }

        if (null == nativeObject) {
            Logger.tag(TAG).debug("dump: nativeObject is null");
            return;
        }

        if (nativeObject.keySet().isEmpty()) {
            Logger.tag(TAG).debug("dump: keySet is empty.");
            return;
        }

        for (Object key : nativeObject.keySet()) {
            String attributeName = key.toString();
            // Goes through the public getObject, so a key present with a null value also logs a
            // warning and is dumped as "<null>".
            Object value = getObject(attributeName);
            String valueString = value == null ?
                    "<null>" :
                    value.toString();
            Logger.tag(TAG).debug(String.format("dump: '%1$s' -> '%2$s'",
                    attributeName,
                    valueString));
        }
    }

    /**
     * Attempt to interpret the property value as a Boolean value.
     *
     * @param propertyName The property to get a value for.
     * @return The value of the property, or false if the property doesn't exist.
     * @throws ClassCastException If the property exists, but it is not a Boolean.
     */
    public boolean getBoolean(String propertyName) {
        String methodName = "getBoolean";
        // A null object, a missing key and a null value all give false.
        Object booleanObject = getObject(methodName, propertyName);
        if (null == booleanObject) {
            return false;
        }

        // This unboxing cast throws ClassCastException for any non-Boolean value, for example a
        // number such as 1.
        boolean result = (Boolean) booleanObject;
        if (debug) {
            Logger.tag(TAG).debug(String.format("getBoolean: '%1$s' = %2$b", propertyName, result));
        }
        return result;
    }

    /**
     * Attempt to interpret the property value as a <code>Map</code> value.
     *
     * @param propertyName The property to get a value for.
     * @return The value of the property, or an empty map if the property doesn't exist.
     * @throws ClassCastException If the property exists, but it is not <code>Map</code>.
     */
    public Map getMap(String propertyName) {
        String methodName = "getMap";
        Object mapObject = getObject(methodName, propertyName);
        if (null == mapObject) {
            // A new mutable map on every call, so callers never share the default instance.
            return new HashMap();
        }

        Map map = (Map) mapObject;
        if (debug) {
            Logger.tag(TAG).debug(String.format("getMap: '%1$s' = %2$s", propertyName, map));
        }
        return map;
    }


    /**
     * Attempt to interpret the property value as a NativeArray value.
     *
     * @param propertyName The property to get a value for.
     * @return The <code>NativeArray</code> value of the property, or an empty array
     * instance if the property doesn't exist or is not a <code>NativeArray</code>.
     */
    public NativeArray getNativeArray(String propertyName) {
        String methodName = "getNativeArray";
        Object nativeArrayObject = getObject(methodName, propertyName);
        if (null == nativeArrayObject) {
            // A length-zero array, so callers can iterate without a null check.
            return new NativeArray(0);
        }

        // Unlike getBoolean and getMap, a value of the wrong type is logged and replaced by an
        // empty array instead of throwing.
        if (!(nativeArrayObject instanceof NativeArray)) {
            Log.w(TAG, String.format("getNativeArray: '%1$s' is not a NativeArray.", propertyName));
            return new NativeArray(0);
        }

        NativeArray result = (NativeArray) nativeObject.get(propertyName);

        if (debug) {
            Logger.tag(TAG).debug(String.format("getNativeArray: size = %1$d", result.size()));
        }

        return result;
    }

    /**
     * Check if the <code>propertyName</code> exists. If true, return the value that
     * the key maps to. Use <code>getObject</code> if the exact class of the property value
     * is unknown. Otherwise, use one of the more type specific <code>get</code> methods.
     *
     * @param propertyName The property to get a value for.
     * @return The property value or null when the property doesn't exist.
     */
    public Object getObject(String propertyName) {
        return getObject("getObject", propertyName);
    }

    /**
     * Get the property value as a string.
     *
     * @param propertyName The property to get a value for.
     * @return The <code>toString()</code> value of the property, or an empty string if the property
     * value was not found.
     */
    public String getString(String propertyName) {
        String methodName = "getString";
        Object valueObject = getObject(methodName, propertyName);
        if (null == valueObject) {
            // Absent and null values both become "", so callers cannot tell a missing property
            // from an empty string.
            return "";
        }

        // Any type is accepted and converted with toString, for example a Double 2.0 becomes
        // "2.0".
        String result = valueObject.toString();
        if (debug) {
            Logger.tag(TAG).debug(String.format("getString: '%1$s' = '%2$s'", propertyName, result));
        }

        return result;
    }

    /**
     * Shared lookup used by every getter; parentMethod only labels the warnings. It returns null
     * for a null object, a missing key, or a key mapped to null.
     */
    private Object getObject(String parentMethod, String propertyName) {
        if (null == nativeObject) {
            Log.w(TAG, String.format("%1$s: trying to extract '%2$s' property but nativeObject is null.",
                    parentMethod, propertyName));
            return null;
        }

        if (!nativeObject.containsKey(propertyName)) {
            Log.w(TAG, String.format("%1$s: nativeObject does not contain the '%2$s' key.",
                    parentMethod, propertyName));
            return null;
        }

        Object result = nativeObject.get(propertyName);
        // A key present with a null value still returns null, after the warning.
        if (null == result) {
            Log.w(TAG, String.format("%1$s: found '%2$s' key, but the value is null.",
                    parentMethod, propertyName));
        }
        return result;
    }
}
