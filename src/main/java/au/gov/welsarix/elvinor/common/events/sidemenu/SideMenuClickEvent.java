/*
 * Event describing a side menu click: the clicked View, its position and an id. The event holds a
 * reference to the View, so the view stays in memory for as long as anything keeps the event.
 */
package au.gov.welsarix.elvinor.common.events.sidemenu;

import android.view.View;

import au.gov.welsarix.elvinor.common.events.Event;

public class SideMenuClickEvent extends Event {

    public int position;
    public int id;
    public View view;

    public SideMenuClickEvent(View view, int position, int id) {
        this.view = view;
        this.position = position;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }
}
