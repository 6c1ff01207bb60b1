/*
 * Carries one error message string to subscribers of this event type.
 */
package au.gov.welsarix.elvinor.common.events;

public class JSErrorEvent extends Event {
    private String message;

    public JSErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
