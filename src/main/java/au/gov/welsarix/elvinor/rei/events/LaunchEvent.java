/*
 * Event carrying one URL, held in a public field and returned by getUrl().
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class LaunchEvent extends Event {

    public String url;

    public LaunchEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return  this.url;
    }

}
