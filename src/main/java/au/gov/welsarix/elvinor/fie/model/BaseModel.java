/*
 * Wraps a Rhino NativeObject as a data-binding observable, with typed getters that read keys from
 * it and fall back to a default when the object is null or lacks the key. update swaps in a new
 * object and calls notifyChange so listeners on all properties are told to re-read.
 */
package au.gov.welsarix.elvinor.fie.model;

import android.content.Context;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class BaseModel extends BaseObservable {

    private NativeObject nativeObject;

    public BaseModel(NativeObject map) {
        this.nativeObject = map;
    }

    public boolean getBoolean(String key) {
        boolean result = false;
        if (nativeObject != null && nativeObject.containsKey(key)) {
            // The value under the key must be a Boolean; the cast assumes it.
            result = (Boolean) nativeObject.get(key);
        }
        return result;
    }

    public Context getContext() {
        return DHSApplication.getInstance();
    }

    public NativeArray getNativeArray(String key) {
        final NativeArray nativeArray;
        if (nativeObject != null && nativeObject.containsKey(key)) {
            nativeArray = (NativeArray) nativeObject.get(key);
        } else {
            // An empty array stands in for a missing key, so callers can iterate without a null
            // check.
            nativeArray = new NativeArray(0);
        }

        return nativeArray;
    }

    public String getResString(int stringId) {
        return getContext().getString(stringId);
    }

    public String getString(String key) {
        String result = "";
        if (nativeObject != null && nativeObject.containsKey(key)) {
            result = nativeObject.get(key).toString();
        }

        return result;
    }

    public void update(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        notifyChange();
    }
}
