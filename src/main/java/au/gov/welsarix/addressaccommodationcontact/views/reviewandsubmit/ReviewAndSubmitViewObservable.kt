/*
 * Observes the review information and binds the "HOME.REVIEW_SUBMIT.button" path to editState.
 */
package au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit

import android.content.Context

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel

class ReviewAndSubmitViewObservable(context: Context, aacViewModel: AddressAccommodationContactViewModel) :
    ReviewAndSubmitBaseViewObservable(context, aacViewModel) {

    override val initialObservedProperties
        get() = listOf(observeReviewInformation(), observeButton("HOME.REVIEW_SUBMIT.button", editState))

}
