package au.gov.welsarix.elvinor.aci.events;

/**
 * Event to raise when Done button clicked.
 */

public class DoneClickedEvent {
    /**
     * Does not extend AbstractAciEvent, so the sticky helpers are not available for this event.
     */
    private boolean clearedFocus = false;

    public DoneClickedEvent(boolean clearedFocus) {
        this.clearedFocus = clearedFocus;
    }

    public boolean isClearedFocus() {
        return clearedFocus;
    }
}
