/*
 * Event carrying a single URL, readable through the public field or getUrl().
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class GetHistoryEvent extends Event {

    public String url;

    public GetHistoryEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return  this.url;
    }

}
