/*
 * Variant of the review-and-submit observable. It hides the inherited buttonState when it is
 * created and watches one key, HOME.INFORMATION_PROVIDED.reviewInformation, into the inherited
 * deepOption.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.informationprovided

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable

/**
 * This class is responsible for the Information Provided page
 */
class InformationProvidedViewObservable(
    aacViewModel: AddressAccommodationContactViewModel):
    ReviewAndSubmitBaseViewObservable(aacViewModel)
{
    init
    {
        // This runs in init, so the hidden state is already set before the fragment binds the
        // observable.
        buttonState.update(
            observableData = mapOf(
                "hidden" to true
            )
        )
    }


    override fun getObservableIds(): List<String>
    {
        // onNext passes each value received for the key to postEditableReviewInformation.
        return listOf(
            viewObserve(
                "HOME.INFORMATION_PROVIDED.reviewInformation" ,
                deepOption,
                onNext = { postEditableReviewInformation(it) }
            )
        )
    }
}
