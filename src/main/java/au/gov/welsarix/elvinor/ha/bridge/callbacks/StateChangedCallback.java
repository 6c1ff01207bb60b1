package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.events.StateEvent;
import au.gov.welsarix.elvinor.ha.model.State;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/*
  Receives a callback from Script advising the host app about navigating between various states within the assessments
  work flow. On receipt of one of these callbacks, send a corresponding StateEvent to the host app.
 */
public class StateChangedCallback extends AbstractHistoricalAssessmentCallback {

    private static final String TAG = "StateChangedCallback";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        final String newState = getString();
        // Null and empty strings are dropped here, before any parsing or logging.
        if (TextUtils.isEmpty(newState)) {
            return;
        }

        try {
            State state = State.valueOf(newState);
            Logger.tag(TAG).debug("handleCallback: New state = '%1$s'", state);
            // INITIAL is parsed and logged but never forwarded, so the host app only receives
            // StateEvents for later states.
            if (State.INITIAL.equals(state)) {
                Logger.tag(TAG).debug("handleCallback: ignoring INITIAL state.");
            } else {
                StateEvent.send(state.name());
            }
        } catch (IllegalArgumentException e) {
            // valueOf throws for any name that matches no State constant exactly, case included;
            // such names are logged and dropped so the callback never fails.
            Logger.tag(TAG).warn(e, "Attempted to parse unknown state '%s'", newState);
        }
    }

    @Override
    public String observe() {
        // Subscribes this callback to the "state" property.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, "state"));
    }



}
