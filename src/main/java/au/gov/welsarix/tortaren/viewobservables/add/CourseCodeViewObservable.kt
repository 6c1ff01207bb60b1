/*
 * Option screen headed by two labeled texts, with an option group and a free-text field for
 * another code. Each model is bound under its own property name. The next button gets a block that
 * runs prepareTextField on the text field, so that field is prepared as part of the next action.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
class CourseCodeViewObservable internal constructor(tortaRenViewModel: TortaRenViewModel)
    : OptionViewObservable(tortaRenViewModel) {

    val headerTitle = LabelTextItem()
    val headerSubtitle = LabelTextItem()
    /**
     * The lambda reads currentStateName from the view model each time it is called. The field
     * therefore sees the state at that moment, not the state when this screen was built.
     */
    val otherCodeTextInput = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })

    override fun getInitialObservables(): List<String> = listOf(
                viewObserveLabeledText("headerTitle", headerTitle),
                viewObserveLabeledText("headerSubtitle", headerSubtitle),
                observeOptions("optionSelect"),
                viewObserveTextFieldDispatchAction("otherCodeTextInput", otherCodeTextInput),
                observeNextButton { prepareTextField(otherCodeTextInput) },
                observeCancelButton()
        )
}
