/*
 * Sets the option list's subtext once from a string resource, then observes only the
 * same-for-partner selection key through observeIndex. Unlike the remove-details screen, the
 * subtext is fixed and follows no observed key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.sameforpartner

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class SameForPartnerViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        context: Context
) : AbstractAacViewObservable(aacViewModel) {

    init {
        // The context is read only here and is not stored as a field.
        indexOptions.text = context.getString(R.string.same_for_partner_subtext)
    }

    override fun getObservableIds(): List<String> = listOf(
            this.observeIndex("ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER.selectInput")
    )
}
