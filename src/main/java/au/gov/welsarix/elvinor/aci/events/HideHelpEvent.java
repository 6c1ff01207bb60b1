/*
 * Sticky signal with no data, which send creates and posts.
 */
package au.gov.welsarix.elvinor.aci.events;

public class HideHelpEvent extends AbstractAciEvent {
    private HideHelpEvent() {
    }

    public static void send() {
        new HideHelpEvent().postSticky();
    }
}
