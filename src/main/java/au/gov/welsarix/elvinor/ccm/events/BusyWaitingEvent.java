/*
 * Tracks named busy periods through static calls. A newly started period triggers beginWork on the
 * shared CcmIdlingResource, and its matching finish triggers endWork. Only claims retrieval is
 * exposed, and the set of active keys keeps begin and end paired.
 */
package au.gov.welsarix.elvinor.ccm.events;

import android.util.Log;

import au.gov.welsarix.elvinor.ccm.CcmIdlingResource;
import au.gov.welsarix.elvinor.common.events.Event;

import java.util.HashSet;
import java.util.Set;

//starts and stops busy waits on the idling resource
public class BusyWaitingEvent extends Event {

    private static final String TAG = "BusyWaitingEvent";

    private static final String CLAIMS_RETRIEVAL = "retrievingClaims";
    /**
     * Holds the keys whose beginWork has been issued and not yet ended; being static, it is shared
     * by all callers.
     */
    private static final Set<String> activeWaits = new HashSet<>(5);

    private static CcmIdlingResource idlingResource;

    public static void setIdlingResource(CcmIdlingResource idlingResource) {
        BusyWaitingEvent.idlingResource = idlingResource;
    }

    public static void waitingForClaimsToBeRetrieved() {
        waiting(CLAIMS_RETRIEVAL);
    }

    public static void finishedWaitingForClaimsToBeRetrieved() {
        finishedWaiting(CLAIMS_RETRIEVAL);
    }

    private static void waiting(final String key) {
        // With no resource set the call is dropped without touching activeWaits, so a wait begun
        // before setIdlingResource is never recorded.
        if (idlingResource == null) {
            Log.d(TAG, "Ignoring waiting as there is no idlingResource");
            return;
        }

        Log.d(TAG, String.format("waiting('%1$s')", key));

        // A second waiting call for the same key is ignored, so beginWork runs once per key until
        // finishedWaiting.
        if (activeWaits.contains(key)) {
            Log.d(TAG, String.format("Already waiting on '%1$s'", key));
            return;
        }

        activeWaits.add(key);
        if (idlingResource != null)
            idlingResource.beginWork();
    }

    private static void finishedWaiting(final String key) {
        if (idlingResource == null) {
            Log.d(TAG, "Ignoring finishedWaiting as there is no idlingResource");
            return;
        }

        Log.d(TAG, String.format("finishedWaiting('%1$s')", key));

        // A finish without a recorded wait is ignored, so endWork never outnumbers beginWork.
        if (!activeWaits.contains(key)) {
            Log.d(TAG, String.format("Not waiting on '%1$s'", key));
            return;
        }

        activeWaits.remove(key);
        if (idlingResource != null)
            idlingResource.endWork();
    }
}
