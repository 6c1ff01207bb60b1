/*
 * Event wrapping one EmployerSummaryModel; the reference passed to the constructor sits in a final
 * field and getModel returns it unchanged.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;

public class PeriodsChangedEvent extends Event {
    private final EmployerSummaryModel model;

    public PeriodsChangedEvent(EmployerSummaryModel model) {
        this.model = model;
    }

    public EmployerSummaryModel getModel() {
        return model;
    }
}
