package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.res.events.SelectedPeriodEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;
import java.util.Map;

/**
 * Observes the employer name and the period being edited.
 */
public class EditEmploymentPeriodObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        Map<String, Object> values = ScriptValues.map(ScriptValues.first(args));
        new SelectedPeriodEvent(ScriptValues.string(values.get("employerName")),
                ScriptValues.period(values.get("selectedPeriod"))).postSticky();
    }
}
