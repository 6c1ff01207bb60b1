/*
 * Gives the other-people-living-with-you option list its state. The init block puts help text on
 * the inherited indexOptions, and getPropertyNames names the one selectInput key this screen uses.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeoplelivingwithyou

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class OtherPeopleLivingWithYouViewObservable (aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    /**
     * init runs after AbstractAacViewObservable's constructor, so the inherited indexOptions
     * already exists here.
     */
    init {
        // The <br> is markup rather than plain text, and the quotes around No are Unicode escapes
        // for curly quote characters.
        indexOptions.setHelpText("This does not include your partner or dependent children.<br>If you are living alone in fully self-contained accommodation or living in boarding style accommodation, select \u2018No\u2019.")
    }

    override fun getPropertyNames(): List<String> {
        return listOf(observeIndex("UPDATE_ACCOMMODATION.OTHER_PEOPLE_LIVING_WITH_YOU.selectInput"))
    }
}
