/*
 * Base for text entry screens with four text field models and an error label. Its init replaces
 * the base Next handler because it runs after the superclass init: before the tap action is
 * dispatched, every field whose text length is zero is cleared.
 */
package au.gov.welsarix.addressaccommodationcontact.viewobservable

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder

abstract class AbstractTextFieldViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel){

    init {
        Logger.tag(TAG).log("AbstractTextFieldViewObservable init")
        // This init runs before the text fields below are initialised, so clearAllFields must stay
        // inside the tap callback and not be called here directly.
        nextButton.update(nextOptions()) { onTapped ->
            clearAllFields()
            aacViewModel.dispatchAction(onTapped)
        }
    }

    val primaryTextField = AmountInputModel()
    val secondaryTextField = AmountInputModel()
    val tertiaryTextField = AmountInputModel()
    val quaternaryTextField = AmountInputModel()

    protected var errorState = DhsTextHolder()

    private fun clearAllFields() {
        clearTextFieldIfEmpty(primaryTextField)
        clearTextFieldIfEmpty(secondaryTextField)
        clearTextFieldIfEmpty(tertiaryTextField)
        clearTextFieldIfEmpty(quaternaryTextField)
    }
}
