/*
 * Event carrying a list of side menu item updates, either supplied directly or built from ids that
 * share one enabled flag.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.model.SideMenuItem;

import java.util.ArrayList;
import java.util.List;

public class SideMenuUpdateEvent extends Event {

    public List<SideMenuItem> updates;

    public SideMenuUpdateEvent(List<SideMenuItem> updates) {
        this.updates = updates;
    }

    public List<SideMenuItem> getUpdates() {
        return updates;
    }

    /**
     * Creates one SideMenuItem per id, all with the same enabled value. A null array throws, and
     * so does a null element, when it is unboxed to int.
     */
    public SideMenuUpdateEvent(boolean enabled, Integer[] ids) {
        updates = new ArrayList<>();
        for(int id: ids){
            updates.add(new SideMenuItem(id, enabled));
        }
    }
}
