/*
 * Captures, at construction, the inverse of the Appointments model's details-page flag, so posting
 * one asks listeners to flip the current view. If no model is registered, the flag stays false.
 */
package au.gov.welsarix.elvinor.appointments.events;

import au.gov.welsarix.elvinor.appointments.presentationmodel.Appointments;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.Event;

public class AppointmentDetailsToggleEvent extends Event {

	private boolean detailsView;

	public AppointmentDetailsToggleEvent() {
		Appointments model = (Appointments) DHSApplication.getInstance().getModel("Appointments");

		if (model != null) {
			detailsView = !model.isShowDetailsPage();
		}
	}

	public boolean isDetailsView() {
		return detailsView;
	}
}
