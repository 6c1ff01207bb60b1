/*
 * Carries a CombinedIncomeComponent as an Event; the reference is stored as given, so a receiver
 * gets the same object the sender posted.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;

public class OnIncomeBeingEditedEvent extends Event {

    private final CombinedIncomeComponent combinedIncomeComponent;

    public OnIncomeBeingEditedEvent(
            CombinedIncomeComponent combinedIncomeComponent) {
        this.combinedIncomeComponent = combinedIncomeComponent;
    }

    public CombinedIncomeComponent getCombinedIncomeComponent() {
        return combinedIncomeComponent;
    }
}
