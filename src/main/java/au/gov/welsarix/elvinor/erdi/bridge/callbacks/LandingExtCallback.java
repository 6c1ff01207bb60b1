/*
 * Passes the landingExtended text labels to LandingExtModel and sends the result to the listener.
 * Unlike the landing callback, it checks no state name.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.views.landing.extended.LandingExtModel;

/**
 * Callback which will recieve the text labels from the landingExtended page
 * and initalise the landingExtended model.
 */

public class LandingExtCallback extends AbstractErdiCallback {

    private final Listener<LandingExtModel> listener;
    private static final String TAG = "LandingCallback";

    public LandingExtCallback(Listener<LandingExtModel> callbacks) {
        this.listener = callbacks;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {

        try {
            listener.viewModelChanged(LandingExtModel.getInstance(getTextLabelsMap()));
        } catch (Exception e) {
            // Only the message is logged, and it may be null; the listener is not notified on
            // failure.
            Log.e(TAG, e.getMessage());
        }

    }
}
