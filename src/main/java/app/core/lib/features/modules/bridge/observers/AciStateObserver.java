package app.core.lib.features.modules.bridge.observers;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.aci.events.StateEvent;
import au.gov.welsarix.elvinor.aci.model.State;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

/**
 * Forwards the script's "state" as a StateEvent. INITIAL and unknown names are not forwarded.
 */
public class AciStateObserver extends BridgeObserver {
    private static final String TAG = "AciStateObserver";

    @Override
    protected ObservableRegistration createRegistration() {
        return ObservableRegistration.create(this, "state");
    }

    @Override
    protected void onChanged(Object value) {
        if (!(value instanceof String) || TextUtils.isEmpty((String) value)) {
            return;
        }
        String name = (String) value;
        try {
            if (State.valueOf(name) != State.INITIAL) {
                StateEvent.send(name);
            }
        } catch (IllegalArgumentException e) {
            Logger.tag(TAG).warn(e, "Unknown state '%s'", name);
        }
    }
}
