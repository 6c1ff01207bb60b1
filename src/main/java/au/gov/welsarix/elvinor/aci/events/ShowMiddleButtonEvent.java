/*
 * Sticky event naming the FontAwesomeIcon for the middle button. send creates and posts it, and
 * the icon is returned exactly as given, including null.
 */
package au.gov.welsarix.elvinor.aci.events;

import au.gov.welsarix.elvinor.aci.model.FontAwesomeIcon;

public class ShowMiddleButtonEvent extends AbstractAciEvent {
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
