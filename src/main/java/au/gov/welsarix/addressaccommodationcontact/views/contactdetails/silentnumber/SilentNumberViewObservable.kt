/*
 * Backs the silent number selection and adds nothing to the base class except the one indexed
 * selection property it observes.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.silentnumber

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * [AbstractAacViewObservable] for the silent number selection.
 */
internal class SilentNumberViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
   AbstractAacViewObservable(aacViewModel) {
   /**
    * This getter builds a new list on each read by calling observeIndexedProperty.
    */
   override val initialObservedProperties: List<String>
        get() = listOf(
      observeIndexedProperty("ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER.selectInput")
   )
}
