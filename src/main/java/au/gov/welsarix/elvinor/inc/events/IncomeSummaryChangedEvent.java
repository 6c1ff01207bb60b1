/*
 * An event holding one IncomeSummary, fixed at construction and returned by its getter; the
 * summary is stored as passed, and null is not rejected.
 */
package au.gov.welsarix.elvinor.inc.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.inc.rhino.model.IncomeSummary;

/**
 * Carries a changed income summary.
 */
public class IncomeSummaryChangedEvent extends Event {
    private final IncomeSummary incomeSummary;

    public IncomeSummaryChangedEvent(final IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public IncomeSummary getIncomeSummary() {
        return this.incomeSummary;
    }
}
