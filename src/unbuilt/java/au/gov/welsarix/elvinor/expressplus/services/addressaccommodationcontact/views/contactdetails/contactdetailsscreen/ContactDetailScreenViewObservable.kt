/*
 * Links the contact details screen's review information and its three buttons to content keys
 * under CONTACT_SINGLE_SCREENS.CONTACT_DETAILS. The review info and button slots come from
 * ReviewAndSubmitBaseViewObservable, so this class only chooses which keys feed them.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.contactdetailsscreen

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable

class ContactDetailScreenViewObservable(aacViewModel: AddressAccommodationContactViewModel) : ReviewAndSubmitBaseViewObservable(aacViewModel) {
    override val propertyNames: List<String>
        get() =listOf(
            viewObserve("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.reviewInfo", deepOption){
                // Each value seen on the reviewInfo key goes to updateReviewInfo, which is
                // inherited from the base.
                updateReviewInfo(it)
            },
            observeButton("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.editButton" , extraButtonOne),
            observeButton("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.removeButton" , bottomButtonOne),
            observeButton("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.undoButton" , bottomButtonTwo))
}
