package au.gov.welsarix.addressaccommodationcontact.viewobservable

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

/**
 * Base of the screens with a sub heading and one text field: Next clears an empty field before
 * the tap goes to the flow.
 */
abstract class SubHeadingViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {

    val subHeading: DhsLabelObservable = DhsLabelObservable(R.style.bt_sub_heading)
    val textField = TextFieldModel()

    init {
        nextButton.update(nextOptions()) { onTapped ->
            clearTextFieldIfEmpty(textField)
            aacViewModel.dispatchAction(onTapped)
        }
    }
}
