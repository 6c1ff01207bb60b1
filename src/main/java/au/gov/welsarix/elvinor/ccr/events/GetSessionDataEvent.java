/*
 * Event with no payload; send is the only way to create one and posts it sticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class GetSessionDataEvent extends AbstractCcrEvent {
    private GetSessionDataEvent() {
    }

    public static void send() {
        new GetSessionDataEvent().postSticky();
    }
}
