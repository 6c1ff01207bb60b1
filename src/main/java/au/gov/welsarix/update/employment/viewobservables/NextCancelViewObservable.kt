/*
 * Base for steps with Next and Cancel buttons, each tapping straight through to a view model
 * action without a JS engine round trip.
 */
package au.gov.welsarix.update.employment.viewobservables

import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable

abstract class NextCancelViewObservable(updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel) :
    AbstractUpdateEmploymentStatusViewObservable(updateEmploymentStatusViewModel) {

    /**
     * The "onTapped" value and the dispatched action name are both "didSelectNext", so the map and
     * the lambda must stay in step.
     */
    val nextButton = ButtonObservable().apply {
        update(
            mutableMapOf("label" to "Next", "hidden" to false, "onTapped" to "didSelectNext"),
            { updateEmploymentStatusViewModel.dispatchAction("didSelectNext") }
        )
    }

    /**
     * Same pattern as nextButton, with "didSelectCancel" as both the "onTapped" value and the
     * action name.
     */
    val cancelButton = ButtonObservable().apply {
        update(
            mutableMapOf("label" to "Cancel", "hidden" to false, "onTapped" to "didSelectCancel"),
            { updateEmploymentStatusViewModel.dispatchAction("didSelectCancel") }
        )
    }
}
