/*
 * Gives this screen one watched field, the people-not-moving-with-you select input, registered
 * through the inherited observeIndex helper.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.caringforsomeone.peoplenotmovingwithyou

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class PeopleNotMovingWithYouViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(aacViewModel) {

    override fun getObservableIds(): List<String> = listOf(
        observeIndex("ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU.selectInput"))
}
