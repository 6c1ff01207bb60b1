/*
 * Carries a visible flag and a message for a progress display, both read by subscribers.
 */
package au.gov.welsarix.elvinor.common.events;

public class ProgressEvent extends Event {
    private boolean visible;
    private String message;

    public ProgressEvent(boolean visible, String message) {
        this.visible = visible;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isVisible() {
        return visible;
    }
}
