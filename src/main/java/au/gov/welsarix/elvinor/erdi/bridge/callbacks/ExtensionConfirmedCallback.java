/*
 * Sends an ExtensionConfirmedModel built from the viewData map to the listener, only when the
 * state name matches the extension-confirmed state.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel;

public class ExtensionConfirmedCallback extends AbstractErdiCallback {
    private static final String TAG = "ExtensionConfirmedCall";
    private final Listener<ExtensionConfirmedModel> listenerModel;

    public ExtensionConfirmedCallback(Listener<ExtensionConfirmedModel> listenerModel) {
        this.listenerModel = listenerModel;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // A null state name evaluates false here, so payloads without a state name build
            // nothing.
            if (State.EXTENSION_CONFIRMED.toString().equalsIgnoreCase(getStateName())) {
                final String message = "Extension confirmed" + getMap().toString();
                // getMap re-reads element 0 of the stored payload, so both calls return the same
                // map.
                final ExtensionConfirmedModel viewModel = ExtensionConfirmedModel.getInstance(getMap());
                listenerModel.viewModelChanged(viewModel);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the bridge callback always returns normally.
            Log.e(TAG, e.toString());
        }
    }
}
