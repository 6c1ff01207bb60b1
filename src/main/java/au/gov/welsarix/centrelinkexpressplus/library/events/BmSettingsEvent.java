/*
 * Event that passes a return-page string to its listeners, stored unchanged and exposed only
 * through a getter.
 */
package au.gov.welsarix.centrelinkexpressplus.library.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class BmSettingsEvent extends Event {

    private String returnPage;

    public BmSettingsEvent(String returnPage) {
        this.returnPage = returnPage;
    }

    public String getReturnPage() {
        return returnPage;
    }
}
