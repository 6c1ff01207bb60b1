/*
 * Carries a URL in a sticky event; the private constructor makes send the only way to create and
 * post one.
 */
package au.gov.welsarix.elvinor.aci.events;

public class GetDetailEvent extends AbstractAciEvent {
    private String url;

    private GetDetailEvent(String url) {
        this.url = url;
    }

    public static void send(String url) {
        new GetDetailEvent(url).postSticky();
    }

    public String getUrl() {
        return url;
    }
}
