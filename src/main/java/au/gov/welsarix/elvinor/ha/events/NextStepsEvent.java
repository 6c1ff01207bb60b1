/*
 * Event carrying a NextSteps object, held in a final field and set once through send.
 */
package au.gov.welsarix.elvinor.ha.events;

import au.gov.welsarix.elvinor.ha.model.NextSteps;

public class NextStepsEvent extends AbstractHistoricalAssessmentEvent{


    private final NextSteps nextSteps;

    private NextStepsEvent(NextSteps nextSteps) {
        this.nextSteps = nextSteps;
    }

    public static void send(NextSteps nextSteps){
        // Posted with post rather than postSticky, unlike most events in this package;
        // ValidationErrorEvent is the other one posted this way.
        new NextStepsEvent(nextSteps).post();
    }

    public NextSteps getNextSteps() {
        return nextSteps;
    }
}
