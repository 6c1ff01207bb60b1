/*
 * A request event with no fields; send posts a new instance through postSticky.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

public class GetSessionDataEvent extends AbstractBookAppointmentEvent {

    public static void send() {
        new GetSessionDataEvent().postSticky();
    }
}
