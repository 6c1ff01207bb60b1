/*
 * Supplies the base observable with the two subscriptions this screen needs, the review
 * information and the submit button, each registered against a "HOME.REVIEW_SUBMIT" path.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

/**
 * Address, Accommodation, Contact - [ReviewAndSubmit]
 */
class ReviewAndSubmitViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    ReviewAndSubmitBaseViewObservable(aacViewModel) {


    /**
     * Each call runs both subscription calls again, because the list is built from their return
     * values.
     */
    override fun getPropertyNames(): List<String> {
        return listOf(
            observeEditableReviewInformation(),
            observeButton("HOME.REVIEW_SUBMIT.button", buttonState)
        )
    }

}
