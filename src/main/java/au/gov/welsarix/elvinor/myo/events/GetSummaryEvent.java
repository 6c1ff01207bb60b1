/*
 * Unlike most events here, send posts this sticky, so a subscriber registering later still
 * receives the URL.
 */
package au.gov.welsarix.elvinor.myo.events;

public class GetSummaryEvent extends AbstractMyoEvent {

    private String url;

    public static void send(String url) {
        new GetSummaryEvent(url).postSticky();
    }

    private GetSummaryEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
