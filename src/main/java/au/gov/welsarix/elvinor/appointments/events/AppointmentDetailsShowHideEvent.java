/*
 * Immutable event carrying two flags: whether to show, and whether to show details.
 * AppointmentsActivity closes itself whenever it receives one.
 */
package au.gov.welsarix.elvinor.appointments.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class AppointmentDetailsShowHideEvent extends Event{

	public final boolean isToShow;
	public final boolean isShowDetails;

	public AppointmentDetailsShowHideEvent(boolean isToShow, boolean isShowDetails){
		this.isToShow = isToShow;
		this.isShowDetails = isShowDetails;
	}
}
