/*
 * Converts a list of raw error entries into ValidationError objects, each a code and message pair.
 * fromList accepts null as an empty list. Every element must be a non-null Map holding both a
 * "code" and a "message" key; otherwise an IllegalArgumentException ends the whole conversion and
 * no partial list is returned. Instances can only come from these factory methods, since the
 * constructor is private.
 */
package au.gov.welsarix.elvinor.myo.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValidationError {

    public static List<ValidationError> fromList(List<?> list) {
        List<ValidationError> result;
        if (list == null) {
            result = new ArrayList<>(0);
        }
        else {
            // Sized to the input so that the output has one error per element, in the same order.
            result = new ArrayList<>(list.size());
            for (Object obj : list) {
                result.add(fromObject(obj));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static ValidationError fromObject(Object obj) {
        ValidationError error;
        if (obj == null) {
            throw new IllegalArgumentException("The 'obj' parameter cannot be null.");
        }
        // The message names the element's actual class, e.g. String, to show which entry did not
        // match the expected map shape.
        if (!(obj instanceof Map)) {
            throw new IllegalArgumentException("The 'obj' param isn't an instanceof Map. Class = " + obj.getClass().getSimpleName());
        }
        error = fromMap((Map<String, String>) obj);
        return error;
    }

    private static ValidationError fromMap(Map<String, String> map) {
        ValidationError error;
        // Only the presence of each key is checked, so a key mapped to null passes and yields a
        // null code or message.
        if (!map.containsKey("code")) {
            throw new IllegalArgumentException("The 'map' param doesn't contain the code key. Key set = " + map.keySet());
        }
        if (!map.containsKey("message")) {
            throw new IllegalArgumentException("The 'map' param doesn't contain the message key. Key set = " + map.keySet());
        }
        error = new ValidationError(map.get("code"), map.get("message"));
        return error;
    }

    private final String code;
    private final String message;

    private ValidationError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "{ \"code\": \"" + this.code + "\", \"message\": \"" + this.message + "\" }";
    }
}
