/*
 * Hosts the appointments pager screen and reacts to bus events. A details toggle switches the
 * pager's view mode, and a show/hide event or an allowed back press closes the screen with a fade
 * and slide-out. A calendar permission result is forwarded to the Appointments model. onCreate
 * must run before any toggle event arrives, since only it sets pagerView.
 */
package au.gov.welsarix.elvinor.appointments.activities;

import android.os.Bundle;

import au.gov.welsarix.elvinor.appointments.AppResources;
import au.gov.welsarix.elvinor.appointments.events.AppointmentDetailsShowHideEvent;
import au.gov.welsarix.elvinor.appointments.events.AppointmentDetailsToggleEvent;
import au.gov.welsarix.elvinor.appointments.presentationmodel.Appointments;
import au.gov.welsarix.elvinor.appointments.views.AppointmentsPagerView;
import au.gov.welsarix.elvinor.common.accounts.Account;
import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.utils.AccountHolder;
import au.gov.welsarix.elvinor.permissions.PermissionEvent;
import au.gov.welsarix.elvinor.permissions.PermissionsEnum;

public class AppointmentsActivity extends CustomActivity {

	private AppointmentsPagerView pagerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Installs a fixed account in the shared holder before the layout is inflated.
		AccountHolder.getInstance().setAccount(new Account("000000000A", "dsfsd"));

		setContentView(AppResources.layout.bm_appointment_for_list);
		pagerView = (AppointmentsPagerView) findViewById(AppResources.id.viewPager);
	}

	public void onEvent(AppointmentDetailsToggleEvent event) {
		pagerView.setDetailsView(event.isDetailsView());
	}

	@Override
	public void onBackPressed() {
		Appointments model = (Appointments) DHSApplication.getInstance().getModel("Appointments");

		// A back press is swallowed while the model reports an update in progress, so the screen
		// stays open until it finishes.
		if (model.isNotUpdating()) {
			closeWithSlideOut();
		}
	}

	public void onEvent(AppointmentDetailsShowHideEvent event) {
		eventBus.h(event);
		closeWithSlideOut();
	}

	private void closeWithSlideOut() {
		finish();
		// Called right after finish so that the fade-in and slide-out animations replace the
		// default exit transition.
		overridePendingTransition(android.R.anim.fade_in, AppResources.anim.bottom_slide_out);
	}

	public void onEvent(PermissionEvent event) {
		eventBus.h(event);

		if(event.getPermissionsEnum().equals(PermissionsEnum.calendar)){
			Appointments.getInstance().onCalendarPermissionResult(event.isGranted());
		}
	}
}
