/*
 * Links the contact details screen to its view-model entries, the review information and three
 * buttons, all under the CONTACT_SINGLE_SCREENS.CONTACT_DETAILS keys.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.contactdetailsscreen

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable

class ContactDetailScreenViewObservable(
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) : ReviewAndSubmitBaseViewObservable(context = context, aacViewModel = aacViewModel) {

    /**
     * Each edited review map, which can be null, is passed to postEditedInformation. The
     * editButton key binds to secondaryButton and the undoButton key binds to saveButton.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
          viewObserve("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.reviewInfo",deepOption) { it: Map<String, Any>? -> postEditedInformation(it) },
          observeButton("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.editButton",secondaryButton),
          observeButton("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.removeButton",deleteButton),
          observeButton("CONTACT_SINGLE_SCREENS.CONTACT_DETAILS.undoButton",saveButton)
        )
}
