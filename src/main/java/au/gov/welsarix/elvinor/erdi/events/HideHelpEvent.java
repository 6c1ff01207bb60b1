/*
 * Payload-free event built only by send, which posts it sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

public class HideHelpEvent extends AbstractErdiEvent {

    private HideHelpEvent() {
    }

    public static void send() {
        new HideHelpEvent().postSticky();
    }
}
