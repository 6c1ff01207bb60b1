package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.res.events.ValidationErrorEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;

/**
 * Observes the selected employer's error: an ABN lookup validation error.
 */
public class EmployerErrorObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        String error = ScriptValues.string(ScriptValues.first(args));
        if (error != null) {
            new ValidationErrorEvent(true, error).postSticky();
        }
    }
}
