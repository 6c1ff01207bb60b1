/*
 * Backs the "same for partner" selection. It takes its state from the shared view model through
 * the base class, adds a sub text line to the index options and observes one selection property.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.sameforpartner

import android.content.Context

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

import common.ui.library.resources.StringIds

/**
 * [AbstractAacViewObservable] for the "same for partner" contact details selection.
 */
internal class SameForPartnerViewObservable(
   aacViewModel: AddressAccommodationContactViewModel,
   context: Context
): AbstractAacViewObservable(aacViewModel) {
   init {
      // The context is read only here and is not stored, so the observable keeps no reference to
      // it after construction.
      indexOptions.subText = (context.getString(StringIds.same_for_partner_subtext))
   }

   /**
    * This is a getter, so each read calls observeIndexedProperty again and returns a new one-item
    * list.
    */
   override val initialObservedProperties: List<String>
      get() = listOf(
      observeIndexedProperty("ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER.selectInput")
   )
}
