/*
 * Reads typed values out of loosely typed response maps and compares text, on top of data-binding
 * observability. getObject is the single lookup path. getBoolean, getString2, getInt and
 * getCurrency each call it and then coerce by runtime type, returning a default of false, null or
 * -1 when the value is missing or of an unhandled type. Subclasses supply getLogTag, which tags
 * the warnings and errors logged here.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.BaseObservable;
import android.text.TextUtils;
import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

abstract class AbstractPresentationModel extends BaseObservable{

    abstract String getLogTag();

    /**
     * Only a real Boolean counts: a String "true", a number 1 or a missing key all yield false.
     */
    protected boolean getBoolean(Map m, String key) {
        boolean result = false;

        Object obj = getObject(m, key);
        if (obj != null && obj instanceof Boolean) {
            result = ((Boolean) obj).booleanValue();
        }

        return result;
    }

    /**
     * Returns the value only when it is a String; any other type, including numbers, gives null.
     */
    protected String getString2(Map m, String key) {
        String result = null;

        Object obj = getObject(m, key);
        if (obj != null && obj instanceof String) {
            result = (String) obj;
        }

        return result;
    }

    /**
     * Missing keys and null values give -1, so callers cannot tell them apart from a stored -1.
     * Integer values are unboxed and Strings are parsed, e.g. "51" gives 51. A String that is not
     * a decimal integer makes Integer.parseInt throw NumberFormatException, and nothing here
     * catches it. Other types such as Long or Double are logged as a warning and also give -1.
     */
    int getInt(Map m, String key) {
        int result = -1;

        Object obj = getObject(m, key);
        if (obj == null) {
            // fall through to default
        } else if (obj instanceof Integer) {
            result = (Integer) obj;
        } else if (obj instanceof String) {
            // numbers may arrive as Strings
            result = Integer.parseInt((String) obj);
        } else {
            Log.w(getLogTag(), "getInt: " + obj.toString() + " not an int");
        }

        return result;
    }

    /**
     * Strings pass through unchanged. A Double is formatted as US currency, e.g. 1234.5 becomes
     * "$1,234.50". Missing keys and any other type, such as an Integer, give null.
     */
    protected String getCurrency(Map m, String key) {
        String result = null;

        Object obj = getObject(m, key);
        if (obj == null) {
            // fall through to default
        } else if (obj instanceof String) {
            result = (String) obj;
        } else if (obj instanceof Double) {
            Double d = (Double) obj;
            result = NumberFormat.getCurrencyInstance(Locale.US).format(d);
        }

        return result;
    }

    // Keys containing "." are resolved through nested maps
    Object getObject(Map m, String key) {
        // Splits at the first dot and recurses on the rest, so "when.date" reads the "date" entry
        // of the map stored under "when", and "a.b.c" descends two levels. An absent key at any
        // level gives null silently. A present segment whose value is not a Map, or is null, is
        // logged as an error and also gives null. Neither m nor key may be null, since both are
        // dereferenced.
        Object result = null;

        int idx = key.indexOf(".");
        if (idx < 0) {
            if (m.containsKey(key)) {
                result = m.get(key);
            }
        } else {
            String hKey = key.substring(0, idx);
            if (m.containsKey(hKey)) {
                Object o = m.get(hKey);
                if (o instanceof Map) {
                    String lKey = key.substring(idx + 1);
                    result = getObject((Map)o, lKey);
                } else {
                    Log.e(getLogTag(), String.format("getObject: %1$s is not a Map, it is a %2$s.", hKey, o == null ? "null" : o.getClass().getSimpleName()));
                }
            }
        }

        return result;
    }

    /**
     * Two nulls match, a null and a non-null never match, and ends are trimmed first, so " 123 "
     * matches "123"; spacing inside the text still counts.
     */
    boolean isSameText(String lhs, String rhs) {
        boolean isSame = false;
        if (lhs == null && rhs == null) {
            isSame = true;
        } else if ((lhs != null) && (rhs != null)) {
            isSame = TextUtils.equals(lhs.trim(), rhs.trim());
        }
        return isSame;
    }
}
