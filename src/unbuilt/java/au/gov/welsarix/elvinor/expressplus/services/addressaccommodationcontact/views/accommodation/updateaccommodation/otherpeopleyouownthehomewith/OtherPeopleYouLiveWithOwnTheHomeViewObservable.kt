/*
 * Supplies the option list for whether the people you live with own the home. It adds help text
 * saying that paying off a mortgage counts, and it lists one selectInput key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeopleyouownthehomewith

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class OtherPeopleYouLiveWithOwnTheHomeViewObservable (aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    /**
     * This runs after the base constructor, so indexOptions is ready to take the help text.
     */
    init {
        indexOptions.setHelpText("This includes paying off a mortgage.")
    }

    override fun getPropertyNames(): List<String> {
        return listOf(observeIndex("UPDATE_ACCOMMODATION.OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME.selectInput"))
    }

}
