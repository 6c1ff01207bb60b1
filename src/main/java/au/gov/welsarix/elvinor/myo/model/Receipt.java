/*
 * Builds a receipt from a loosely typed map through fromMap, which returns null for a null or
 * empty map instead of an object. Each field is read through readString or readBoolean. Both
 * tolerate missing keys and wrong types, logging a warning for a wrong type and falling back to
 * null, a toString form, or false. The "response" entry is kept as a nested map. After
 * construction the values are only read, through getters and toString.
 */
package au.gov.welsarix.elvinor.myo.model;

import android.util.Log;

import java.util.Map;

public class Receipt {

    private static final String TAG = "Receipt";

    private String timestamp;
    private String amount;
    private boolean manual;
    private boolean directDebit;
    private boolean successful;
    private String startDate;
    private String type;
    private Map<String, ?> response;
    private String frequency;


    @SuppressWarnings("unchecked")
    public static Receipt fromMap(Map<String, ?> map) {
        Receipt receipt = null;
        if (map != null && !map.isEmpty()) {
            receipt = new Receipt();
            receipt.timestamp = readString(map, "timestamp");
            receipt.amount = readString(map, "amount");
            receipt.manual = readBoolean(map, "isManual");
            receipt.directDebit = readBoolean(map, "isDirectDebit");
            receipt.successful = readBoolean(map, "wasSuccessful");
            receipt.startDate = readString(map, "startDate");
            receipt.type = readString(map, "type");
            // A "response" value that is not a Map makes this cast throw ClassCastException; a
            // missing key gives null.
            receipt.response = map.containsKey("response") ? (Map<String, ?>) map.get("response") : null;
            receipt.frequency = readString(map, "frequency");
        }
        return receipt;
    }

    private static String readString(Map<String, ?> map, String key) {
        String result;
        if (!map.containsKey(key)) {
            result = null;
        }
        else {
            Object obj = map.get(key);
            // A present key holding a non-String, such as the Double 12.5, logs a warning and is
            // kept as "12.5" via toString. A present key mapped to null also logs and yields null.
            if (!(obj instanceof String)) {
                Log.w(TAG, key + " is not a String");
                result = (obj == null ? null : obj.toString());
            }
            else {
                result = (String) obj;
            }
        }
        return result;
    }

    private static boolean readBoolean(Map<String, ?> map, String key) {
        boolean result;
        if (!map.containsKey(key)) {
            result = false;
        }
        else {
            Object obj = map.get(key);
            // Only an actual Boolean counts: the string "true" logs a warning and reads as false,
            // and a missing key also gives false, without a warning.
            if (!(obj instanceof Boolean)) {
                Log.w(TAG, key + " is not a boolean");
                result = false;
            }
            else {
                result = (Boolean) obj;
            }
        }
        return result;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getAmount() {
        return this.amount;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getFrequency() {
        return this.frequency;
    }

    @Override
    public String toString() {
        return "{ \"timestamp\": \"" + timestamp + "\", \"amount\": \"" + amount + "\", \"manual\": " + manual +
               ", \"directDebit\": " + directDebit + ", \"successful\": " + successful +
               ", \"startDate\": \"" + startDate + "\", \"type\": \"" + type +
               "\", \"response\": \"" + response + "\", \"frequency\": \"" + frequency + "\" }";
    }
}
