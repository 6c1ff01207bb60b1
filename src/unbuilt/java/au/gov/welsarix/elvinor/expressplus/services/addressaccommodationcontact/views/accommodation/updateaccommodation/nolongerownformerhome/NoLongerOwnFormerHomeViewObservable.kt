/*
 * Supplies the bound state for the no-longer-own-former-home option list. It adds nothing to
 * AbstractAacViewObservable except the one property key it lists.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.nolongerownformerhome

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class NoLongerOwnFormerHomeViewObservable (aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {

    /**
     * The list has a single entry, so this screen reports one selection only.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(observeIndex("UPDATE_ACCOMMODATION.NO_LONGER_OWN_FORMER_HOME.selectInput"))
    }
}
