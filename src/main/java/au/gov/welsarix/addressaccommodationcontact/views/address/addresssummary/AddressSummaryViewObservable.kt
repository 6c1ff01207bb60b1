/*
 * Lists what the address summary screen watches: the review information and four buttons. It
 * reuses deepOption, postEditedInformation and the button style values that come from
 * ReviewAndSubmitBaseViewObservable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addresssummary

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable

class AddressSummaryViewObservable(
        context: Context,
        aacViewModel: AddressAccommodationContactViewModel
): ReviewAndSubmitBaseViewObservable(context, aacViewModel)
{
    /**
     * The review info is observed with deepOption and with postEditedInformation passed by
     * reference as its callback. Each button key under ADDRESS_SUMMARY is paired with one style
     * value, so the undo button gets saveButton. Each read of this getter rebuilds the whole list.
     */
    override val initialObservedProperties: List<String>
        get() =
            listOf(
                    viewObserve(
                            "ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.reviewInfo",
                            deepOption,
                            ::postEditedInformation),
                    observeButton(
                            "ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.editButton",
                            secondaryButton
                    ),
                    observeButton(
                            "ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.extendButton",
                            primaryButton
                    ),
                    observeButton(
                            "ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.removeButton",
                            deleteButton
                    ),
                    observeButton(
                            "ADDRESS_SINGLE_SCREENS.ADDRESS_SUMMARY.undoButton",
                            saveButton
                    )
            )
}
