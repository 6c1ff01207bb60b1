package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.res.events.EmployersChangedEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;

/**
 * Observes "employers": the employer list of the summary.
 */
public class EmployersObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        new EmployersChangedEvent(ScriptValues.employers(ScriptValues.first(args))).postSticky();
    }
}
