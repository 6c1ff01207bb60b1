/*
 * Base for screens with a styled sub heading and a text field, all sharing one view model. On
 * construction it registers an update handler under this observable's observed name. When that
 * handler fires, it runs clearIfEmpty on the field and then passes the value to the view model as
 * an action.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Reusable base ViewObservable with a sub heading and a text field
 */
abstract class SubHeadingViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    val subHeading: DhsLabelObservable = DhsLabelObservable(R.style.bt_sub_heading)
    val textFieldViewModel = TextFieldModel()

    init {
        DhsLogger.tag(TAG).debug("SubHeadingViewObservable init")
        observer().update(observedName()) { onTapped ->
            clearIfEmpty(textFieldViewModel)
            // This runs only after clearIfEmpty has been applied to the text field.
            aacViewModel.dispatchAction(onTapped)
        }
    }
}
