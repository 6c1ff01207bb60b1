/*
 * Sticky event carrying the icon for the middle button. The private constructor leaves send as the
 * only way to create and post one.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

public class ShowMiddleButtonEvent extends AbstractPraoEvent {

    private FontAwesomeIcon fontAwesomeIcon;

    private ShowMiddleButtonEvent(FontAwesomeIcon fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    public static void send(FontAwesomeIcon fontAwesomeIcon) {
        new ShowMiddleButtonEvent(fontAwesomeIcon).postSticky();
    }

    public FontAwesomeIcon getFontAwesomeIcon() {
        return fontAwesomeIcon;
    }
}
