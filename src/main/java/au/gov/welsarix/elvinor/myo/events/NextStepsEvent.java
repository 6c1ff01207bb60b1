/*
 * Posts a NextSteps object to subscribers through send, the only way to build one; the object is
 * stored as passed without checks.
 */
package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.model.NextSteps;

public class NextStepsEvent extends AbstractMyoEvent {

    private final NextSteps nextSteps;

    public static void send(NextSteps nextSteps) {
        new NextStepsEvent(nextSteps).post();
    }

    private NextStepsEvent(NextSteps nextSteps) {
        this.nextSteps = nextSteps;
    }

    public NextSteps getNextSteps() {
        return nextSteps;
    }
}
