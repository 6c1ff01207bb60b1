/*
 * Event holding one URL string, exposed through a public field and getUrl().
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class RetreiveEvent extends Event {

    public String url;

    public RetreiveEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return  this.url;
    }

}
