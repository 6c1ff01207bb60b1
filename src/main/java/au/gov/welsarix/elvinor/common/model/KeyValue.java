package au.gov.welsarix.elvinor.common.model;

import java.io.Serializable;

/**
 * One option of an options list: the text shown (key) and the value it stands for.
 */
public class KeyValue implements Serializable {
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
