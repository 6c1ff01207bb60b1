/*
 * Describes one side-menu entry through integer references for its name and icon. It is built
 * either as a filter entry from a name alone or as a full entry with an icon, an icon kind and an
 * id.
 */
package au.gov.welsarix.elvinor.common.model;

public class SideMenuItem {

    /**
     * Only the two-argument constructor sets this, and the four-argument one leaves it false.
     */
    private boolean filter = false;
    private int name;
    private int id;
    private int icon;
    private boolean stringIcon;

    public SideMenuItem(int name, boolean filter) {
        this.name = name;
        this.filter = filter;
    }

    public SideMenuItem(int icon, boolean stringIcon, int name, int id) {
        this.icon = icon;
        this.stringIcon = stringIcon;
        this.name = name;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }

    public boolean isFilter() {
        return filter;
    }

    public boolean isStringIcon() {
        return stringIcon;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(int name) {
        this.name = name;
    }
}
