/*
 * Holds process-wide objects in two maps, keyed first by Type and then by string, one for values
 * meant to be persisted and one for the rest. Reads try the non-persistable map first, so a key
 * present in both returns that value. Removal clears the key from both maps. getPersistable hands
 * out the persistable map, and restore merges a saved one back in.
 */
package au.gov.welsarix.elvinor.core.session;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class Session {
    private static Session instance;

    private HashMap<Type, HashMap<String, Object>> persistable = new HashMap<>();
    private HashMap<Type, HashMap<String, Object>> nonPersistable = new HashMap<>();

    private Session() {
    }

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void clear() {
        persistable.clear();
        nonPersistable.clear();
    }

    public void removeObject(Type type, String key) {
        removeObject(type, key, false);
        removeObject(type, key, true);
    }

    public void removeObject(Type type, String key, boolean isPersistable) {
        HashMap<Type, HashMap<String, Object>> storage = isPersistable ? persistable : nonPersistable;
        if (storage.containsKey(type)) {
            HashMap<String, Object> hashMap = storage.get(type);
            if (hashMap.containsKey(key)) {
                hashMap.remove(key);
            }
        }
    }

    public String getKey(Object value) {
        // Keys by canonical class name, so an ArrayList is stored under "java.util.ArrayList" and
        // each class holds one value per Type. A null value throws NullPointerException, and
        // anonymous classes give a null key.
        return value.getClass().getCanonicalName();
    }

    public Object getObject(Type type, String key) {
        Object object = getObject(type, key, false);

        // A stored null looks the same as an absent key, so the persistable map is checked next.
        if (object == null) {
            object = getObject(type, key, true);
        }
        return object;
    }

    public Object getObject(Type type, String key, boolean isPersistable) {
        HashMap<Type, HashMap<String, Object>> storage = isPersistable ? persistable : nonPersistable;
        if (storage.containsKey(type)) {
            HashMap<String, Object> hashMap = storage.get(type);
            if (hashMap.containsKey(key)) {
                return hashMap.get(key);
            }
        }
        return null;
    }

    public void putObject(Type type, Object value, boolean isPersistable) {
        putObject(type, getKey(value), value, isPersistable);
    }

    public void putObject(Type type, String key, Object value, boolean isPersistable) {
        HashMap<Type, HashMap<String, Object>> storage = isPersistable ? persistable : nonPersistable;
        if (!storage.containsKey(type)) {
            storage.put(type, new HashMap<String, Object>());
        }
        HashMap<String, Object> hashMap = storage.get(type);
        hashMap.put(key, value);
    }

    public HashMap<Type, HashMap<String, Object>> getPersistable() {
        // Returns the live map, so a caller's changes alter the session itself.
        return persistable;
    }

    public void restore(HashMap<Type, HashMap<String, Object>> persisted) {
        // putAll replaces the whole inner map for each Type in the argument, dropping keys already
        // stored under that Type.
        persistable.putAll(persisted);
    }
}
