/*
 * Event holding a FontAwesomeIcon for the right button, posted with postSticky. The icon is not
 * checked for null, and the private constructor leaves send as the only entry point.
 */
package au.gov.welsarix.elvinor.ccr.events;

import au.gov.welsarix.elvinor.reviewforms.model.FontAwesomeIcon;

public class ShowRightButtonEvent extends AbstractCcrEvent {
    private FontAwesomeIcon fontAwesomeIcon;

    private ShowRightButtonEvent(FontAwesomeIcon fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    public FontAwesomeIcon getFontAwesomeIcon() {
        return fontAwesomeIcon;
    }

    public static void send(FontAwesomeIcon fontAwesomeIcon) {
        new ShowRightButtonEvent(fontAwesomeIcon).postSticky();
    }
}
