/*
 * Sticky event carrying the string from onGetRetrieveDetails; the private constructor makes send
 * the only way to create one.
 */
package au.gov.welsarix.elvinor.prao.events;

public class GetDetailEvent extends AbstractPraoEvent {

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
