package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import common.app.base.ui.fields.AmountInputModel

class CourseNameTextInputViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : NextCancelViewObservable(tortaRenViewModel) {

    /**
     * The state name is read lazily through the lambda, so it follows the view model's current
     * state.
     */
    val textInput = AmountInputModel(currentStateName = { tortaRenViewModel.currentStateName })

    override val initialObservables: List<String>
        get() = listOf(
                viewObserveTextFieldDispatchAction("textInput", textInput),
                observeNextButton { prepareTextField(textInput) },
                observeCancelButton()
        )

}
