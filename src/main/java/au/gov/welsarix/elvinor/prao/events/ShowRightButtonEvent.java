/*
 * Sticky event carrying the icon for the right button. The private constructor leaves send as the
 * only way to create and post one.
 */
package au.gov.welsarix.elvinor.prao.events;

import au.gov.welsarix.elvinor.prao.model.FontAwesomeIcon;

public class ShowRightButtonEvent extends AbstractPraoEvent {

    private FontAwesomeIcon fontAwesomeIcon;

    private ShowRightButtonEvent(FontAwesomeIcon fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    public static void send(FontAwesomeIcon show) {
        new ShowRightButtonEvent(show).postSticky();
    }

    public FontAwesomeIcon getFontAwesomeIcon() {
        return fontAwesomeIcon;
    }
}
