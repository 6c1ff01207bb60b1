/*
 * Carries one ObvaLinSummary as an Event; the summary is set by the constructor and read back
 * through getObvaLinSummary.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.fie.model.ObvaLinSummary;

public class ObvaLinOptionEvent extends Event {

    private ObvaLinSummary obvaLinSummary;

    public ObvaLinOptionEvent(ObvaLinSummary obvaLinSummary) {
        this.obvaLinSummary = obvaLinSummary;
    }

    public ObvaLinSummary getObvaLinSummary() {
        return obvaLinSummary;
    }
}
