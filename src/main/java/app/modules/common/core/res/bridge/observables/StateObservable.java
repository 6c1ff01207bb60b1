package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.res.State;
import au.gov.welsarix.elvinor.res.events.StateChangeEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;

/**
 * Observes "state": each known state name becomes a sticky StateChangeEvent.
 */
public class StateObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        String name = ScriptValues.string(ScriptValues.first(args));
        if (name == null) {
            return;
        }
        try {
            new StateChangeEvent(State.valueOf(name)).postSticky();
        } catch (IllegalArgumentException e) {
            Logger.tag("StateObservable").warn(e, "Unknown state '%s'", name);
        }
    }
}
