package au.gov.welsarix.elvinor.erdi.events;

/**
 * Does not extend AbstractErdiEvent, so it has no send, post or removeSticky helpers.
 */
public class DoneClickedEvent {
    private boolean clearedFocus = false;

    /**
     * Notifies that the user clicked done.
     * @param clearedFocus  a flag indicating that the user cleared focus
     */
    public DoneClickedEvent(boolean clearedFocus) {
        this.clearedFocus=clearedFocus;
    }

    public boolean isClearedFocus() {
        return clearedFocus;
    }
}
