package app.core.lib.features.modules.bridge.observers;

import au.gov.welsarix.elvinor.aci.events.LoadingEvent;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

/**
 * Forwards the script's "loading" flag as a LoadingEvent.
 */
public class AciLoadingObserver extends BridgeObserver {

    @Override
    protected ObservableRegistration createRegistration() {
        return ObservableRegistration.create(this, "loading");
    }

    @Override
    protected void onChanged(Object value) {
        if (value instanceof Boolean) {
            LoadingEvent.send((Boolean) value);
        }
    }
}
