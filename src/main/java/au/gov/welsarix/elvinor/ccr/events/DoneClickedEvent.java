/*
 * Plain value holder recording whether focus was cleared on a done click; unlike its neighbours it
 * has no posting methods.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class DoneClickedEvent {
    private boolean clearedFocus;

    public DoneClickedEvent(boolean clearedFocus) {
        this.clearedFocus = clearedFocus;
    }

    public boolean isClearedFocus() {
        return clearedFocus;
    }
}
