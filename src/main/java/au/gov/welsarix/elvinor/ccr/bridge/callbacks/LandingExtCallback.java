/*
 * Builds a LandingExtModel from each viewData delivery and passes it to the listener when the
 * state name is EXTENSION_CONFIRMED, ignoring case, or is absent. Errors are logged and dropped.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel;

public class LandingExtCallback extends AbstractCcrCallback {

    private static final String TAG = "LandingExtCallback";
    private final Listener<LandingExtModel> listener;

    public LandingExtCallback(Listener<LandingExtModel> listener) {
        this.listener = listener;
        // The listener is assigned before registration starts here, so an update arriving right
        // after registration already finds it set.
        startObserving();
    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() != null && !getStateName().equalsIgnoreCase(State.EXTENSION_CONFIRMED.toString())) {
                return;
            }
            LandingExtModel vm = LandingExtModel.getInstance(this.getMap());
            listener.viewModelChanged(vm);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
