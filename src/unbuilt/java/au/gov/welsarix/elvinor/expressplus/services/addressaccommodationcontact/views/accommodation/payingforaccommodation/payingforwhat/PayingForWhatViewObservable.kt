/*
 * Declares the one property this multi-select screen watches: the indexed option list under the
 * paying-for-what select key, drawn with the base class's labelStyle.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.payingforwhat

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PayingForWhatViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel){
    override fun getPropertyNames() : List<String>{
        return listOf(
            viewObserveIndexOptionsListMultiText("PAYING_FOR_ACCOMMODATION.PAYING_FOR_WHAT.selectInput", labelStyle)
        )
    }
}
