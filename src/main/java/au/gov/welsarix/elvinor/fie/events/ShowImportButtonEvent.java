/*
 * Holds a boolean flag; the private constructor means instances come only from send, which calls
 * postSticky on each new one.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ShowImportButtonEvent extends Event {

    private final boolean show;

    private ShowImportButtonEvent(boolean show) {
        this.show = show;
    }

    public static void send(boolean show) {
        new ShowImportButtonEvent(show).postSticky();
    }

    public boolean isShow() {
        return show;
    }
}
