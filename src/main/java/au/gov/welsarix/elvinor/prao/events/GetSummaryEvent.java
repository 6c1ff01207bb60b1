/*
 * Sticky event carrying the string from onGetRetrieveSummary; the private constructor makes send
 * the only way to create one.
 */
package au.gov.welsarix.elvinor.prao.events;

public class GetSummaryEvent extends AbstractPraoEvent {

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
