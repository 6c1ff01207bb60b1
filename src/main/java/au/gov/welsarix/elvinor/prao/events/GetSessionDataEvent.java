/*
 * Sticky event with no payload, posted by PraoBridgeCallbacks.onGetSessionData; only send can
 * create it.
 */
package au.gov.welsarix.elvinor.prao.events;

public class GetSessionDataEvent extends AbstractPraoEvent {

    private GetSessionDataEvent() {}

    public static void send() {
        new GetSessionDataEvent().postSticky();
    }

}
