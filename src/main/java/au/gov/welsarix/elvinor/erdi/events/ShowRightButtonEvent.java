/*
 * Carries a FontAwesomeIcon on the event bus, and send posts it sticky. Its code matches
 * ShowLeftButtonEvent and ShowMiddleButtonEvent, so subscribers tell them apart by class alone.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;

public class ShowRightButtonEvent extends AbstractErdiEvent {

    private FontAwesomeIcon fontAwesomeIcon;

    private ShowRightButtonEvent(FontAwesomeIcon fontAwesomeIcon) {
        this.fontAwesomeIcon = fontAwesomeIcon;
    }

    public static void send(FontAwesomeIcon fontAwesomeIcon) {
        new ShowRightButtonEvent(fontAwesomeIcon).postSticky();
    }

    public FontAwesomeIcon getFontAwesomeIcon() {
        return fontAwesomeIcon;
    }
}
