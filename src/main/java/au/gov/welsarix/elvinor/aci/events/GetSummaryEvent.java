/*
 * Sticky event carrying the URL passed by AciBridgeCallbacks.onGetRetrieveSummary; send creates
 * and posts it.
 */
package au.gov.welsarix.elvinor.aci.events;

public class GetSummaryEvent extends AbstractAciEvent {
    private String url;

    private GetSummaryEvent(String url) {
        this.url = url;
    }

    public static void send(String url) {
        new GetSummaryEvent(url).postSticky();
    }

    public String getUrl() {
        return url;
    }
}
