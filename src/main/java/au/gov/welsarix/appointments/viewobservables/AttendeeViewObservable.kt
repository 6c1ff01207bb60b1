/*
 * Drives the attendee step by binding the "attendee.whoWillAttend" option list to a selection
 * model and adding the inherited next and cancel button bindings.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context

import au.gov.welsarix.appointments.AppointmentsViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

class AttendeeViewObservable(context: Context, appointmentsViewModel: AppointmentsViewModel) :
        NextCancelViewObservable(appointmentsViewModel) {

    /**
     * Filled and dispatched through viewObserveIndexOptionsDispatchAction, so a selection here is
     * reported back through the view model.
     */
    val attendeeOptions = IndexListOptionState()

    override fun getPropertiesToObserve(): List<String> =
            listOf(
                    viewObserveIndexOptionsDispatchAction("attendee.whoWillAttend", attendeeOptions),
                    observeNextButton(),
                    observeCancelButton())
}
