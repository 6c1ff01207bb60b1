/*
 * Carries an icon name and a flag so a subscriber can show or hide that navigation item.
 */
package au.gov.welsarix.elvinor.common.events;

public class NavigationItemDisplayEvent extends Event {
    private String icon;
    private boolean show;

    public NavigationItemDisplayEvent(String icon, boolean show) {
        this.icon = icon;
        this.show = show;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isShow() {
        return show;
    }
}
