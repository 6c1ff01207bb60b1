/*
 * Sticky signal with no data; send is the only way to create and post one.
 */
package au.gov.welsarix.elvinor.aci.events;

public class GetSessionDataEvent extends AbstractAciEvent {
    private GetSessionDataEvent() {
    }

    public static void send() {
        new GetSessionDataEvent().postSticky();
    }
}
