/*
 * Carries a URL on the event bus; callers must go through send, which posts each new instance
 * sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

public class GetSummaryEvent extends AbstractErdiEvent {
    private String url;

    private GetSummaryEvent(String url) {
        this.url = url;
    }

    public static void send(String url) {
        new GetSummaryEvent(url).postSticky();
    }

    public String getUrl() {
        return this.url;
    }
}
