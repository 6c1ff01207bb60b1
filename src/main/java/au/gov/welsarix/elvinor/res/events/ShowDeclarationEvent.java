/*
 * Event holding one boolean flag, set once in the constructor and read through isShow.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ShowDeclarationEvent extends Event {

    private final boolean show;

    public ShowDeclarationEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
