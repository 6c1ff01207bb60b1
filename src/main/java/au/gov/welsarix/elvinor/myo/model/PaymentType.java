/*
 * Wraps a code and a description that are read from, or written back to, a map under the keys
 * "CODE" and "LITERAL". The string-only constructor leaves the code null, and asMap then stores
 * that null under "CODE".
 */
package au.gov.welsarix.elvinor.myo.model;

import java.util.HashMap;
import java.util.Map;

public class PaymentType {

    private final String code;
    private final String description;

    public PaymentType(Map<String, String> map) {
        this.code = map.get("CODE");
        this.description = map.get("LITERAL");
    }

    public PaymentType(String description) {
        this.code = null;
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public Map<String, String> asMap() {
        Map<String, String> map = new HashMap<>(2);
        map.put("CODE", this.code);
        map.put("LITERAL", this.description);
        return map;
    }

    @Override
    public String toString() {
        return "{ \"code\": \"" + this.code + "\", \"description\": \"" + this.description + "\" }";
    }
}
