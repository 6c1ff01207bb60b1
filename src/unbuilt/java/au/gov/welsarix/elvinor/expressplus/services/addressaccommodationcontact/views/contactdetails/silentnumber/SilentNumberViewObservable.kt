/*
 * Sets up the silent-number option list by adding explanatory subtext to the index options and
 * exposing them under one property name.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.silentnumber

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Silent Number.
 */
class SilentNumberViewObservable(context: Context, aacViewModel: AddressAccommodationContactViewModel)
    : AbstractAacViewObservable(aacViewModel) {

    init {
        indexOptions.setSubText(context.getString(R.string.aac_silent_number_subtext))
    }

    /**
     * There is a single entry, so the screen observes only the silent-number select input.
     */
    override fun getPropertyNames() = listOf(
        viewObserveIndexOptions("ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER.selectInput")
    )
}
