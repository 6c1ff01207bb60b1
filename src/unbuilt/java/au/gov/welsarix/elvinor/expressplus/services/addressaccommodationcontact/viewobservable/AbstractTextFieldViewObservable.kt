/*
 * Base for screens with up to four text fields and a body label. Its init block runs after the
 * base class wiring and replaces the next button's tap handler. The new handler passes each field
 * with no text through clearIfEmpty before the next action is dispatched.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

abstract class AbstractTextFieldViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel)
{
    init
    {
        DhsLogger.tag(TAG).log("AbstractTextFieldViewObservable init")
        // The text fields are declared below this block but are read only when Next is tapped,
        // after construction has finished.
        nextButton.update(nextButtonProps()) { jsMethod -> refreshFields(); aacViewModel.dispatchAction(jsMethod) }
    }

    val textFieldOne = TextFieldModel()
    val textFieldTwo = TextFieldModel()
    val textFieldThree = TextFieldModel()
    val textFieldFour = TextFieldModel()
    var bodySpinner = DhsLabelObservable()

    private fun refreshFields()
    {
        clearIfEmpty(textFieldOne)
        clearIfEmpty(textFieldTwo)
        clearIfEmpty(textFieldThree)
        clearIfEmpty(textFieldFour)
    }
}
