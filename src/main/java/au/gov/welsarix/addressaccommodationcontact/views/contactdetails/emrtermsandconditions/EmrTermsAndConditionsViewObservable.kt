/*
 * Backs the terms and conditions screen with markdown text observed under the terms key; link taps
 * go to handleUrlClick with the held context.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emrtermsandconditions

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.TextNextViewObservable
import au.gov.welsarix.widget.markwon.handleUrlClick

class EmrTermsAndConditionsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context
) : TextNextViewObservable(aacViewModel) {

    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveMarkDownTextDispatchAction(
                "ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS.stringValue",
                markDownText,
                context,
                { value: String -> handleUrlClick(value, context) }
            )
        )
}
