package au.gov.welsarix.elvinor.common.events;

/**
 * Event sent while data is being retrieved. inProgress is false once retrieving the data has been completed.
 */
public class DataRetrievalEvent extends Event {
    private final boolean inProgress;

    /**
     * Fixed at construction; send a new instance for each state change.
     */
    public DataRetrievalEvent(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
