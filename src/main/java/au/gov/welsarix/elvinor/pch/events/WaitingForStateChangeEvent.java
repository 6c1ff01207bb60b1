/*
 * Carries one flag saying whether a state change is being waited for, created only through send.
 */
package au.gov.welsarix.elvinor.pch.events;

public class WaitingForStateChangeEvent extends AbstractPchEvent {

    private final boolean waiting;

    private WaitingForStateChangeEvent(boolean waiting) {
        this.waiting = waiting;
    }

    public static void send(boolean waiting) {
        (new WaitingForStateChangeEvent(waiting)).post();
    }

    public boolean isWaiting() {
        return waiting;
    }
}
