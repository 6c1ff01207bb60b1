/*
 * Event asking for the side menu marker to move to a position, with a flag that says whether the
 * move should be animated.
 */
package au.gov.welsarix.elvinor.common.events.sidemenu;

import au.gov.welsarix.elvinor.common.events.Event;

public class SideMenuMarkerMoveEvent extends Event {

    public int position;
    public boolean animate;

    public SideMenuMarkerMoveEvent(int position, boolean animate) {
        this.position = position;
        this.animate = animate;
    }

    public int getPosition() {
        return position;
    }

    public boolean isAnimate() {
        return animate;
    }
}
