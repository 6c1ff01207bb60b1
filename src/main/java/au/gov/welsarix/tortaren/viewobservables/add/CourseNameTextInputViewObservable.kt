/*
 * Single-field text-entry screen whose next button runs prepareTextField on that field. The cancel
 * button follows.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
class CourseNameTextInputViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : NextCancelViewObservable(tortaRenViewModel) {

    /**
     * The state-name lambda is evaluated on each call rather than once, so the field follows the
     * view model's current state.
     */
    val textInput = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })

    override fun getInitialObservables(): List<String> = listOf(
                viewObserveTextFieldDispatchAction("textInput", textInput),
                observeNextButton { prepareTextField(textInput) },
                observeCancelButton()
        )

}
