/*
 * An Event holding a single URL string, fixed at construction and exposed through getUrl.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class GetPchDataEvent extends Event {
    private final String url;

    public GetPchDataEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
