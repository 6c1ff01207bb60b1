/*
 * Wraps a NextSteps value and, unlike most events in this package, posts with post rather than
 * postSticky; send is the only creation path.
 */
package au.gov.welsarix.elvinor.ccr.events;

import au.gov.welsarix.elvinor.ccr.model.NextSteps;

public class NextStepsEvent extends AbstractCcrEvent {
    private final NextSteps nextSteps;

    private NextStepsEvent(NextSteps nextSteps) {
        this.nextSteps = nextSteps;
    }

    public static void send(NextSteps nextSteps) {
        new NextStepsEvent(nextSteps).post();
    }

    public NextSteps getNextSteps() {
        return nextSteps;
    }
}
