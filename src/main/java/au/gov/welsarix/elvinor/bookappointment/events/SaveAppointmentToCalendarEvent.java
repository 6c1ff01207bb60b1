/*
 * A signal event with no fields; send posts a new instance through plain, non-sticky post.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

public class SaveAppointmentToCalendarEvent extends AbstractBookAppointmentEvent {

    public static void send() {
        new SaveAppointmentToCalendarEvent().post();
    }
}
