/*
 * Event carrying the position at which the side menu marker finished animating, read through the
 * field or the getter.
 */
package au.gov.welsarix.elvinor.common.events.sidemenu;

import au.gov.welsarix.elvinor.common.events.Event;

public class SideMenuMarkerAnimationCompletedEvent extends Event {

    public int position;

    public SideMenuMarkerAnimationCompletedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
