/*
 * Builds a LandingModel from each viewData delivery and passes it to the listener when the state
 * name is LANDING, ignoring case, or is absent. Errors are logged and dropped.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.elvinor.ccr.views.landing.LandingModel;

public class LandingCallback extends AbstractCcrCallback {

    private static final String TAG = "LandingCallback";
    private final Listener<LandingModel> listener;

    public LandingCallback(Listener<LandingModel> listener) {
        this.listener = listener;
        // Registration starts inside the constructor, so the listener is assigned first and is
        // ready for any update once registered.
        startObserving();
    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() != null && !getStateName().equalsIgnoreCase(State.LANDING.toString())) {
                return;
            }
            LandingModel vm = LandingModel.getInstance(this.getMap());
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
