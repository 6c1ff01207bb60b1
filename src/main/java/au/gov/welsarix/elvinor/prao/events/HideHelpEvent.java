/*
 * Sticky event with no payload; the private constructor makes send the only way to create one.
 */
package au.gov.welsarix.elvinor.prao.events;

public class HideHelpEvent extends AbstractPraoEvent {

    private HideHelpEvent() {
    }

    public static void send() {
        new HideHelpEvent().postSticky();
    }
}
