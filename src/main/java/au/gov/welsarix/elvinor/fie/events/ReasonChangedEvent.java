/*
 * Carries a selected reason string together with a list of Reason objects as an Event; the list
 * reference is stored rather than copied, so later changes by the sender show through.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;

import java.util.List;

public class ReasonChangedEvent extends Event {
    private final String selectedReason;
    private final List<Reason> reasons;

    public ReasonChangedEvent(String selectedReason, List<Reason> reasons) {
        this.selectedReason = selectedReason;
        this.reasons = reasons;
    }

    public List<Reason> getReasons() {
        return reasons;
    }

    public String getSelectedReason() {
        return selectedReason;
    }
}
