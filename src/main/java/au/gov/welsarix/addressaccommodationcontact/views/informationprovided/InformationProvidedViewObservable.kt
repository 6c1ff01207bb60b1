/*
 * Reuses the review-and-submit observable. It hides the inherited edit state and observes one
 * review key into deepOption, with postEditedInformation as the callback.
 */
package au.gov.welsarix.addressaccommodationcontact.views.informationprovided

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable

class InformationProvidedViewObservable (
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) : ReviewAndSubmitBaseViewObservable(context, aacViewModel) {

    init {
        // Runs after the superclass constructor, so editState already exists, and it is hidden as
        // soon as the object is built.
        editState.update(mapOf("hidden" to true))
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserve(
                "HOME.INFORMATION_PROVIDED.reviewInformation",
                deepOption,
                ::postEditedInformation
            )
        )

}
