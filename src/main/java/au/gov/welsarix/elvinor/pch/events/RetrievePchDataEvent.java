/*
 * Carries one URL string, stored as given with no validation, and created only through send.
 */
package au.gov.welsarix.elvinor.pch.events;

public class RetrievePchDataEvent extends AbstractPchEvent {
    private final String url;

    private RetrievePchDataEvent(String url) {
        this.url = url;
    }

    public static void send(String url) {
        (new RetrievePchDataEvent(url)).post();
    }

    public String getUrl() {
        return url;
    }
}
