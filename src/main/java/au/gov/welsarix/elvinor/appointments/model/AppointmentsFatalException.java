/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package au.gov.welsarix.elvinor.appointments.model;

public class AppointmentsFatalException extends Exception {
	
	public AppointmentsFatalException() {
		super();
	}
	
	public AppointmentsFatalException(String description) {
		super(description);
	}
}
