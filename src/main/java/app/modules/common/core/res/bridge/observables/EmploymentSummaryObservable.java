package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;
import au.gov.welsarix.elvinor.res.employersummary.PeriodModel;
import au.gov.welsarix.elvinor.res.events.PeriodsChangedEvent;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Observes one employer's summary (name, selected date and its limits, periods) and hands it on
 * as one model.
 */
public class EmploymentSummaryObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        Map<String, Object> values = ScriptValues.map(ScriptValues.first(args));
        EmployerSummaryModel model = new EmployerSummaryModel();
        model.setName(ScriptValues.string(values.get("employerName")));
        model.setStartDate(ScriptValues.string(values.get("selectedDate")));
        model.setStartDateError(ScriptValues.string(values.get("selectedDateError")));
        model.setMinStartDate(ScriptValues.string(values.get("minDate")));
        model.setMaxStartDate(ScriptValues.string(values.get("maxDate")));
        List<PeriodModel> periods = new ArrayList<>();
        for (Object period : ScriptValues.list(values.get("employmentPeriods"))) {
            periods.add(ScriptValues.period(period));
        }
        model.setPeriods(periods);
        new PeriodsChangedEvent(model).postSticky();
    }
}
