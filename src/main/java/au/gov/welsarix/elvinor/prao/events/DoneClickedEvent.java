/*
 * Immutable holder for whether focus was cleared; it extends no event base, so it has no posting
 * methods.
 */
package au.gov.welsarix.elvinor.prao.events;

public class DoneClickedEvent {
    private boolean clearedFocus = false;
    public DoneClickedEvent(boolean cleared) {
        this.clearedFocus = cleared;
    }
    public boolean isClearedFocus() {
        return clearedFocus;
    }
}
