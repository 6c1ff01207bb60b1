/*
 * Serializable value object holding resource ids for a link's icon, title and URL, with a flag
 * telling whether the icon id is a string resource or a drawable; nothing here changes it after
 * construction.
 */
package au.gov.welsarix.elvinor.common.model;

import java.io.Serializable;

public class LinkItem implements Serializable{

    private int id;
    private int icon;
    private boolean stringIcon;
    private int title;
    private int url;

    public LinkItem(int icon, boolean stringIcon, int title, int url, int id) {
        this.icon = icon;
        this.stringIcon = stringIcon;
        this.title = title;
        this.url = url;
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isStringIcon() {
        return stringIcon;
    }

    public int getTitle() {
        return title;
    }

    public int getUrl() {
        return url;
    }
}
