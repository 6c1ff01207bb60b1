/*
 * Event carrying a URL; its private constructor makes send the only way to create one, always
 * posted with postSticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class GetDetailEvent extends AbstractCcrEvent {
    private String url;

    private GetDetailEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static void send(String url) {
        new GetDetailEvent(url).postSticky();
    }
}
