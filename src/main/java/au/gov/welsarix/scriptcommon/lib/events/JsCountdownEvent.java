/*
 * Reports countdown progress as an event: a completed flag plus a millisecond value.
 */
package au.gov.welsarix.scriptcommon.lib.events;

public class JsCountdownEvent extends JsEvent {
    private boolean completed;
    private long millis;

    public JsCountdownEvent(boolean completed, long millis) {
        this.completed = completed;
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * With this constructor millis is left at its default of 0.
     */
    public JsCountdownEvent(boolean completed) {
        this.completed = completed;
    }
}
