/*
 * Supplies the observable for choosing which address the accommodation update applies to. It adds
 * a fixed note to the inherited option list when it is built and exposes one select key as a
 * multi-text option list.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.selectaddress

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class SelectAddressViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
        AbstractAacViewObservable(aacViewModel) {

    /**
     * The base constructor has already run when this block executes, so the inherited indexOptions
     * can take the note before propertyNames is read.
     */
    init {
        indexOptions.addNote("Accommodation can only be recorded for one address.")
    }

    /**
     * The key is under SELECT_ADDRESS. The indexOptions passed here already carry the note.
     */
    override val propertyNames: List<String>
        get() = listOf(viewObserveIndexOptionsListMultiText(
                "UPDATE_ACCOMMODATION.SELECT_ADDRESS.selectInput", indexOptions))
}
