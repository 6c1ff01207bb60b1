package au.gov.welsarix.elvinor.common.events;

/**
 * Event sent to refresh the appointments.
 *
 */
public class RefreshAppointmentsEvent extends Event {
}
