package au.gov.welsarix.elvinor.ccm.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Raised to indicate whether the "No Current Claims" message should be shown.
 */
public class ShowNoCurrentClaimsEvent extends Event {
    private final boolean show;

    /**
     * True shows the "No Current Claims" message, false hides it.
     */
    public ShowNoCurrentClaimsEvent(final boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
