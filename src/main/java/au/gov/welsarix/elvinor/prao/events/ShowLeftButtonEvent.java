/*
 * Sticky event carrying the icon for the left button. The private constructor leaves send as the
 * only way to create and post one.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

public class ShowLeftButtonEvent extends AbstractPraoEvent {

    private FontAwesomeIcon fontAwesomeIcon;

    private ShowLeftButtonEvent(FontAwesomeIcon fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    public static void send(FontAwesomeIcon fontAwesomeIcon) {
        new ShowLeftButtonEvent(fontAwesomeIcon).postSticky();
    }

    public FontAwesomeIcon getFontAwesomeIcon() {
        return fontAwesomeIcon;
    }
}
