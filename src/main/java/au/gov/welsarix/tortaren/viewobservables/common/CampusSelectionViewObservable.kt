/*
 * Backs a campus selection screen with a free-text input for another code and an option list, on
 * top of the next and cancel behaviour it inherits. getInitialObservables gives the base class one
 * entry per key, pairing "otherCodeTextInput" and "optionSelect" with these models and then adding
 * the next and cancel buttons.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel as OptionSelectModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable

class CampusSelectionViewObservable(tortaRenViewModel: TortaRenViewModel) :
    NextCancelViewObservable(tortaRenViewModel) {


    /**
     * Other Code Input
     */
    val otherCodeTextInput = AmountInputModel(stateRetriever = { tortaRenViewModel.currentStateName })

    /**
     * campus selection option select
     */
    val optionSelect = OptionSelectModel()

    /**
     * The next button gets a block that passes otherCodeTextInput to prepareTextField; when that
     * block runs is up to observeNextButton.
     */
    override fun getInitialObservables(): List<String> =
        listOf(
            viewObserveTextFieldDispatchAction("otherCodeTextInput", otherCodeTextInput),
            viewObserveIndexOptionsListMultiText("optionSelect", optionSelect),
            observeNextButton { prepareTextField(otherCodeTextInput) },
            observeCancelButton()
        )

}
