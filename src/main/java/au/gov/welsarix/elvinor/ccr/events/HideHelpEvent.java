/*
 * Event with no payload; send alone creates it and posts it sticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class HideHelpEvent extends AbstractCcrEvent {
    private HideHelpEvent() {
    }

    public static void send() {
        new HideHelpEvent().postSticky();
    }
}
