/*
 * Event carrying a URL string, exposed through both a public field and getUrl().
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ABNLookupEvent extends Event {

    public String url;

    public ABNLookupEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return  this.url;
    }

}
