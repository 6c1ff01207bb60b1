/*
 * Watches the top-level state property, parses its string into the State enum and broadcasts the
 * state's name through StateEvent. Empty or non-String values are dropped, and INITIAL is logged
 * but not broadcast. A string with no matching constant is logged as a warning instead of failing
 * the callback.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.elvinor.ccr.events.StateEvent;
import au.gov.welsarix.elvinor.ccr.model.State;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class StateChangedCallback extends AbstractCcrCallback {
    private static final String TAG = "StateChangedCallback";

    @Override
    public void handleCallback() {
        String stateString = getString();
        if (TextUtils.isEmpty(stateString)) {
            // Empty state string, ignore
            return;
        }

        try {
            // valueOf is exact and case-sensitive, unlike the equalsIgnoreCase checks in the view
            // callbacks, so a string differing from a constant's name only in case throws
            // IllegalArgumentException here.
            State state = State.valueOf(stateString);
            Logger.tag(TAG).debug("handleCallback: New state = '%1$s'", state);

            if (State.INITIAL.equals(state)) {
                Logger.tag(TAG).debug("handleCallback: ignoring INITIAL state.");
            } else {
                // TODO make the state an ENUM on the event
                StateEvent.send(state.name());
            }
        } catch (IllegalArgumentException e) {
            Logger.tag(TAG).warn(e, "Attempted to parse unknown state '%s'", stateString);
        }
    }

    @Override
    public String observe() {
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, STATE));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
