/*
 * Carries one busy flag. send posts a new instance through postSticky, so the base class's
 * removeSticky can later clear it.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

public class BusyEvent extends AbstractBookAppointmentEvent {

    public final boolean busy;

    public BusyEvent(boolean busy) {
        this.busy = busy;
    }

    public static void send(boolean busy) {
        new BusyEvent(busy).postSticky();
    }

    public boolean isBusy() {
        return busy;
    }
}
