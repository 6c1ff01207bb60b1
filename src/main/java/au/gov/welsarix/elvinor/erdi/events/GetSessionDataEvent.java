/*
 * Payload-free event, created only through send, which posts it sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

public class GetSessionDataEvent extends AbstractErdiEvent {
    private GetSessionDataEvent() {
    }

    public static void send() {
        new GetSessionDataEvent().postSticky();
    }
}
