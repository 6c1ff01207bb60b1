/*
 * Reports whether an appointment was booked. The two static helpers post a non-sticky event with
 * the flag set to true or false, so callers do not pass the boolean themselves.
 */
package au.gov.welsarix.elvinor.bookappointment.events;

public class ReturnToCcmEvent extends AbstractBookAppointmentEvent {

    public final boolean appointmentBooked;

    public ReturnToCcmEvent(boolean appointmentBooked) {
        this.appointmentBooked = appointmentBooked;
    }

    public static void appointmentBooked() {
        new ReturnToCcmEvent(true).post();
    }

    public static void appointmentNotBooked() {
        new ReturnToCcmEvent(false).post();
    }

    public boolean isAppointmentBooked() {
        return appointmentBooked;
    }
}
