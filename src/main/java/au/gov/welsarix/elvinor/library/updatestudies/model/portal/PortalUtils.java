/*
 * Lazily builds one shared Gson for portal parsing, registering AbapBooleanAdapter for Boolean.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Utils for the portal system only.
 */
public class PortalUtils {
    private static final Object sGsonLock = new Object();
    private static volatile Gson sGson = null;

    public static Gson getGson() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two racing threads from each building an instance.
        if (sGson == null) {
            synchronized (sGsonLock) {
                if (sGson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Boolean.class, new AbapBooleanAdapter());
                    sGson = builder.create();
                }
            }
        }
        return sGson;
    }
}
