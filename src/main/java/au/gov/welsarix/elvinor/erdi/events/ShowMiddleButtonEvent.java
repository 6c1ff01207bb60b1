/*
 * Carries a FontAwesomeIcon on the event bus, and send posts it sticky. Its code matches
 * ShowLeftButtonEvent and ShowRightButtonEvent, so subscribers tell them apart by class alone.
 */
package au.gov.welsarix.elvinor.erdi.events;

import au.gov.welsarix.elvinor.erdi.model.FontAwesomeIcon;

public class ShowMiddleButtonEvent extends AbstractErdiEvent {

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
