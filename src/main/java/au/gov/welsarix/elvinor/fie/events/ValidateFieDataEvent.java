/*
 * An Event pairing a URL string with a payload string; the constructor sets both final fields and
 * each has its own getter.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ValidateFieDataEvent extends Event {
    private final String url;
    private final String payload;

    public ValidateFieDataEvent(String url, String payload){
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
