/*
 * Reads a withholding amount and payment type out of a loosely typed map in the constructor and
 * keeps both in final fields. readPath walks dot-separated keys through nested maps. readValue
 * turns its result into text: strings pass through, a Double is formatted as US currency, and
 * anything else becomes null. The payment type may arrive as a map with CODE and LITERAL keys or
 * as a bare description string. Any other value leaves it null, so getPaymentDescription can
 * return null.
 */
package au.gov.welsarix.elvinor.myo.model;

import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class Withholding {

    private static final String TAG = "Withholding";

    private final String amount;
    private final PaymentType paymentType;

    @SuppressWarnings("unchecked")
    public Withholding(Map<String, ?> map) {
        amount = readValue(map, "amount");
        Object obj = readPath(map, "paymentType");
        // The map case is handled first so that a map-shaped payment type keeps its code as well
        // as its description.
        if (obj instanceof Map) {
            paymentType = new PaymentType((Map<String, String>) obj);
        }
        else if (!(obj instanceof String)) {
            paymentType = null;
        }
        else {
            paymentType = new PaymentType((String)obj);
        }
    }

    public String getAmount() {
        return this.amount;
    }

    public String getPaymentDescription() {
        return paymentType == null ? null : paymentType.getDescription();
    }

    private String readValue(Map map, String key) {
        String result;
        Object obj = readPath(map, key);
        if (obj == null) {
            result = null;
        }
        else if (obj instanceof String) {
            result = (String) obj;
        }
        else if (!(obj instanceof Double)) {
            result = null;
        }
        else {
            Double value = (Double) obj;
            // Example: the Double 1234.5 becomes "$1,234.50". An Integer or Long is not a Double
            // and takes the null branch above instead.
            result = NumberFormat.getCurrencyInstance(Locale.US).format(value);
        }
        return result;
    }

    // Resolves a dot-separated path through nested maps.
    private Object readPath(Map map, String path) {
        Object result;
        // Example: "a.b" looks up "a" and, if that holds a map, recurses with "b". A missing key
        // at any level gives null.
        int index = path.indexOf(".");
        if (index < 0) {
            result = !map.containsKey(path) ? null : map.get(path);
        }
        else {
            String key = path.substring(0, index);
            if (!map.containsKey(key)) {
                result = null;
            }
            else {
                Object obj = map.get(key);
                // A key that is present but holds a non-map value is logged as an error and ends
                // the walk with null.
                if (!(obj instanceof Map)) {
                    Log.e(TAG, String.format("getObject: %1$s is not a Map, it is a %2$s.", key, obj.getClass().getSimpleName()));
                    result = null;
                }
                else {
                    String nextPath = path.substring(index + 1);
                    result = readPath((Map<String, ?>) obj, nextPath);
                }
            }
        }
        return result;
    }
}
