package au.gov.welsarix.elvinor.common.events;

import android.text.TextUtils;

/**
 * This event asks that the named PortalStore cache be emptied so that the next call loads fresh data
 * from its source; it is posted "sticky".
 */
public class ClearPortalStoreCacheEvent extends Event {

    /**
     * A known cache name; isForCacheNamed matches it only by exact, case-sensitive equality.
     */
    public static final String CHECK_FOR_INCOME_MANAGED  =  "CheckForIncomeManaged";

    public final String cacheName;

    /**
     * Constructor
     *
     * @param cacheName A String that represents the name of the cache that should be cleared.
     */
    public ClearPortalStoreCacheEvent(String cacheName) {
        // No check here: only sendClearPortalStoreCacheEvent rejects null or empty names.
        this.cacheName = cacheName;
    }

    /**
     * Static method that makes it better to send these events.
     *
     * @param cacheName A String that represents the name of the cache that should be cleared.
     */
    public static void sendClearPortalStoreCacheEvent(String cacheName) {
        if (TextUtils.isEmpty(cacheName)) {
            throw new IllegalArgumentException("The cacheName cannot be null or empty.");
        }

        // Sticky post, so a cache that subscribes after this call still finds the request.
        new ClearPortalStoreCacheEvent(cacheName).postSticky();
    }

    /**
     * Determines whether or not this message is for the cache referenced by name, if yes you should consume and clear else ignore.
     *
     * @param name The name of the cache to check for.
     * @return true if the cache is the one that should consume this message
     */
    public boolean isForCacheNamed(String name) {
        // A null name returns false.
        return cacheName.equals(name);
    }
}
