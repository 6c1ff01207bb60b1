/*
 * Turns each viewData delivery into a SearchModel and passes it to the listener. This happens only
 * when the reported state name is absent or equals ADDRESS_RAPID_ADDRESS, ignoring case. Any
 * exception while building the model or notifying the listener is logged and swallowed, so a bad
 * payload never propagates back to the bridge.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.model.SearchModel;
import au.gov.welsarix.elvinor.ccr.model.State;

import java.util.Map;

public class BrileTixCallback extends AbstractCcrCallback {

    private static final String TAG = "BrileTixViewModel";
    private final Listener<ViewModel> listener;

    /**
     * The constructor does not register anything; the owner must call startObserving.
     */
    public BrileTixCallback(Listener<ViewModel> listener) {
        this.listener = listener;

    }

    @Override
    public void handleCallback() {
        try {
            if (getStateName() != null && !getStateName().equalsIgnoreCase(State.ADDRESS_RAPID_ADDRESS.toString())) {
                return;
            }
            // TODO remove text labels?
            final Map<String, String> textLabels = getTextLabelsMap();
            final SearchModel vm = SearchModel.getInstance(this.getMap());
            listener.viewModelChanged(vm);
            final String suggestionsMessage = "Search suggestions size: " + vm.getSuggestions().size();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
