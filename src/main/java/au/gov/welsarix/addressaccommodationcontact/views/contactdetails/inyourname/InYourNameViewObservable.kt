/*
 * Sets the selector's subtext from a string resource and observes one indexed property,
 * ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME.selectInput. It extends AbstractAacViewObservable
 * directly, whereas the phone and provider observables extend SubHeadingViewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.inyourname

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import core.shared.base.resources.StringIds

class InYourNameViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        context: Context
) : AbstractAacViewObservable(aacViewModel) {

    init {
        // The string is resolved once, at construction, from the context passed in by the
        // fragment.
        indexOptions.subText = (context.getString(StringIds.inYourNameSubtext))
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
                observeIndexedProperty("ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME.selectInput")
        )

}
