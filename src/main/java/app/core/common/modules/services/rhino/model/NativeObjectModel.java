package app.core.common.modules.services.rhino.model;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

/**
 * A model read from an object the calculator's script hands over.
 */
public abstract class NativeObjectModel {

    private final NativeObject nativeObject;

    public NativeObjectModel(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public boolean has(String key) {
        return nativeObject != null && nativeObject.containsKey(key) && nativeObject.get(key) != null;
    }

    public Object get(String key) {
        return nativeObject == null ? null : nativeObject.get(key);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public Boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.FALSE;
    }

    public NativeArray getArray(String key) {
        return (NativeArray) get(key);
    }

    public abstract String getModelName();
}
