/*
 * Event carrying an error string plus a boolean flag named abn; both are set once in the
 * constructor and read through getters.
 */
package au.gov.welsarix.elvinor.res.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ValidationErrorEvent extends Event {
    private final boolean abn;
    private final String error;

    public ValidationErrorEvent(boolean abn, String error) {
        this.abn = abn;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public boolean isAbn() {
        return abn;
    }
}
