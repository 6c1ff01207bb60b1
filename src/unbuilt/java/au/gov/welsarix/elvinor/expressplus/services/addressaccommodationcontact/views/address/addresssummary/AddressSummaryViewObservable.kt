/*
 * Backs the summary screen by returning five property names: one review-information value and four
 * buttons. The review value is watched with deepOption, and each update goes to
 * postEditableReviewInformation from ReviewAndSubmitBaseViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addresssummary

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable

/**
 * Backing observable for the address summary screen.
 */
class AddressSummaryViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
        ReviewAndSubmitBaseViewObservable(aacViewModel) {

    override fun getPropertyNames(): List<String> {
        // Edit and extend are passed the two extra button slots and remove and undo the two bottom
        // button slots, so each key is paired with its own slot.
        return listOf(
            viewObserve(
                "ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.reviewInfo",
                deepOption
            ) { data ->
                postEditableReviewInformation(data)
            },
            observeButton("ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.editButton",
                    extraButtonOne),
            observeButton("ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.extendButton",
                    extraButtonTwo),
            observeButton("ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.removeButton",
                    bottomButtonOne),
            observeButton("ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.undoButton",
                    bottomButtonTwo)
        )
    }
}
