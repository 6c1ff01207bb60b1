/*
 * Carries a NextSteps object on the event bus; unlike most events here, send uses plain post
 * rather than postSticky, so it is not posted sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.erdi.model.NextSteps;

public class NextStepsEvent extends AbstractErdiEvent {

    private final NextSteps nextSteps;

    private NextStepsEvent(NextSteps nextSteps) {
        this.nextSteps = nextSteps;
    }

    public static void send(NextSteps nextSteps) {
        new NextStepsEvent(nextSteps).post();
    }

    public NextSteps getNextSteps() {
        return this.nextSteps;
    }
}
