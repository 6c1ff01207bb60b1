package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import common.app.base.ui.fields.AmountInputModel
import common.app.base.ui.fields.LabelTextItem

class CourseCodeViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    val headerTitle = LabelTextItem()
    val headerSubtitle = LabelTextItem()
    /**
     * The lambda reads the state name at each call, so the field follows the current state, not
     * the one at construction.
     */
    val otherCodeTextInput = AmountInputModel(currentStateName = { tortaRenViewModel.currentStateName })

    override val initialObservables: List<String>
        get() = listOf(
                viewObserveLabeledText("headerTitle", headerTitle),
                viewObserveLabeledText("headerSubtitle", headerSubtitle),
                observeOptions("optionSelect"),
                viewObserveTextFieldDispatchAction("otherCodeTextInput", otherCodeTextInput),
                observeNextButton { prepareTextField(otherCodeTextInput) },
                observeCancelButton()
        )
}
