/*
 * Event carrying a URL; its private constructor leaves send as the only entry point, which posts
 * with postSticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class GetSummaryEvent extends AbstractCcrEvent {
    private String url;

    private GetSummaryEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static void send(String url) {
        new GetSummaryEvent(url).postSticky();
    }
}
