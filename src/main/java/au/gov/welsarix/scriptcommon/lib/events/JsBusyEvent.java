/*
 * Broadcasts busy state as sticky EventBus events, so a subscriber that registers later still gets
 * the latest start or end.
 */
package au.gov.welsarix.scriptcommon.lib.events;

public class JsBusyEvent extends JsEvent {
    public static void endBusy() {
        new JsBusyEvent(false).postSticky();
    }

    public static void startBusy() {
        new JsBusyEvent(true).postSticky();
    }

    private final boolean busy;

    private JsBusyEvent(final boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }
}
