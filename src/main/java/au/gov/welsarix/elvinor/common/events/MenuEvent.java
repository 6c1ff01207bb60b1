/*
 * Event carrying a single flag that tells receivers whether to show the menu.
 */
package au.gov.welsarix.elvinor.common.events;

public class MenuEvent extends Event{
    public boolean show;

    public MenuEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
