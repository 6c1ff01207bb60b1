package au.gov.welsarix.update.employment.income.viewobservables

import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable

/**
 * an observable that holds on to cancel and next buttons
 */
abstract class NextCancelViewObservable(
    updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel,
    private val onNextClicked: (() -> Unit)? = null
) : AbstractUpdateEmploymentIncomeViewObservable(updateEmploymentIncomeViewModel) {

    /**
     * Next button. Tapping this button runs [onNextClicked] and dispatches "didSelectNext".
     */
    internal val nextButton =
        ButtonObservable().apply {
            // "onTapped" records the action name. The trailing lambda is what actually runs on
            // tap.
            update(mutableMapOf(
                "label" to "Next",
                "hidden" to false,
                "onTapped" to "didSelectNext"
            )) {
                // The callback runs before the dispatch, so the caller's side effects finish
                // first. When it is null, tapping only dispatches.
                onNextClicked?.invoke()
                updateEmploymentIncomeViewModel.dispatchAction("didSelectNext")
            }
        }


    /**
     * Cancel button. Tapping this button dispatches "didSelectCancel".
     */
    internal val cancelButton = ButtonObservable().apply {
        update(mutableMapOf(
            "label" to "Cancel",
            "hidden" to false,
            "onTapped" to "didSelectCancel"
        )) {
            // Cancel takes no callback. Handling is left entirely to the "didSelectCancel" action.
            updateEmploymentIncomeViewModel.dispatchAction("didSelectCancel")
        }
    }
}
