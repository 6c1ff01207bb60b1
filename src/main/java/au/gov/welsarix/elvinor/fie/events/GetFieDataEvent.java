/*
 * An Event holding one URL string, set once at construction and returned by getUrl.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class GetFieDataEvent extends Event {
    private final String url;

    public GetFieDataEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
