/*
 * Carries a URL and a payload string as an Event; both are fixed at construction and exposed
 * through separate getters.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class UpdateFieDataEvent extends Event {
    private final String url;
    private final String payload;

    public UpdateFieDataEvent(String url, String payload){
        this.url = url;
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public String getUrl() {
        return url;
    }
}
