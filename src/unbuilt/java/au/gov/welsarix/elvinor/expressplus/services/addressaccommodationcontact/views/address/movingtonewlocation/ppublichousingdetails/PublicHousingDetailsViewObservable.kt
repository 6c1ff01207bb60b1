/*
 * Selects the one property this screen observes: observeIndex applied to the
 * PUBLIC_HOUSING_DETAILS selectInput key. All other behaviour is inherited from
 * AbstractAacViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.ppublichousingdetails

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PublicHousingDetailsViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getPropertyNames() = listOf(
        observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS.selectInput")
    )

}
