/*
 * Adapts the shared contact view model to a single option list. The base class supplies
 * indexOptions, this class adds a subtext string to them, and getObservedKeys ties the selected
 * index to one view-model key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.inyourname

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class InYourNameViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context)
    : AbstractAacViewObservable(aacViewModel) {
    init {
        indexOptions.apply {
            // The context is needed only here to resolve the string, so it is not kept as a field.
            this.subtext = context.getString(R.string.in_your_name_subtext)
        }
    }

    override fun getObservedKeys() = listOf(
            observeIndex("ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME.selectInput")
    )
}
