/*
 * Carries a single show flag, true or false, to subscribers of this type.
 */
package au.gov.welsarix.elvinor.common.events;

public class KeyboardEvent extends Event {
    private boolean show;

    public KeyboardEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
