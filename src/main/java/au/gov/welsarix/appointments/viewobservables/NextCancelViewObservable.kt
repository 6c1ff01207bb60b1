/*
 * Shared base for appointment screens with a next and a cancel button, each bound under a fixed
 * property key whose name is returned to the caller.
 */
package au.gov.welsarix.appointments.viewobservables

import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

abstract class NextCancelViewObservable(appointmentsViewModel: AppointmentsViewModel) :
    AbstractAppointmentsViewObservable(appointmentsViewModel) {

    val nextButton = ActionHandler()
    val cancelButton = ActionHandler()

    fun observeCancelButton() =
        viewObserveButtonDispatchAction("cancelButton", cancelButton)

    /**
     * onNextClicked is optional; when it is null, the lambda passed on does nothing.
     */
    fun observeNextButton(onNextClicked: (() -> Unit)? = null) =
        viewObserveButtonDispatchAction("nextButton", nextButton) { onNextClicked?.invoke() }
}
