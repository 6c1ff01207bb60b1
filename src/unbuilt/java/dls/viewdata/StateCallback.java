/*
 * Observes the script's "state" property and turns each new value into a State constant. Empty
 * values are skipped, INITIAL is logged and dropped, names with no matching constant are logged as
 * exceptions, and every other state is sent on by name through StateEvent.
 */
package dls.viewdata;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ObservableRegistration;
import au.gov.welsarix.elvinor.expressplus.services.aci.events.StateEvent;
import au.gov.welsarix.elvinor.expressplus.services.aci.model.State;
import bridge.AciCallbackBridge;

public class StateCallback extends ScriptPropertyCallback {

    @Override
    public String getLogTag() {
        return "StateChangedCallback";
    }

    @Override
    public void onValueChanged() {
        final String stateString = getString();

        if (TextUtils.isEmpty(stateString)) {
            return;
        }

        try {
            // valueOf needs the exact constant name, case included, so state.name() below equals
            // the incoming string.
            final State state = State.valueOf(stateString);
            DhsLogger.tag("StateChangedCallback").debug(String.format("handleCallback: New state = '%1$s'", state));
            if(State.INITIAL.equals(state)) {
                DhsLogger.tag("StateChangedCallback").debug("handleCallback: ignoring INITIAL state.");
            } else {
                StateEvent.send(state.name());
            }
        } catch (IllegalArgumentException e) {
            DhsLogger.tag("StateChangedCallback").exception(e, String.format("Attempted to parse unknown state '%s'", stateString));
        }
    }

    @Override
    public String observeViewData() {
        return AciCallbackBridge.getInstance().observeProperty(ObservableRegistration.create(this, "state"));
    }

}
