/*
 * Extends the text-field base observable with two date models and lists four observed properties
 * for the programme screen: name and address paths tied to the inherited primary and secondary
 * text fields, and start and end date paths tied to the date models.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import shared.mobile.core.ui.inputs.DateInputModel

class RehabilitationOrLabourMarketProgrammeViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, context: Context
) : AbstractTextFieldViewObservable(aacViewModel) {
    /**
     * Start and end dates each get their own DateInputModel instance built from the fragment's
     * context.
     */
    val startDateField: DateInputModel =
        DateInputModel(context)
    val endDateField: DateInputModel =
        DateInputModel(context)

    /**
     * Each entry pairs a path with the model passed beside it; with no backing field, every read
     * repeats all four dispatch calls.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveTextFieldDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.nameInput",
                primaryTextField
            ),
            viewObserveTextFieldDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.addressInput",
                secondaryTextField
            ),
            viewObserveDateFieldDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.startDateInput",
                startDateField
            ),
            viewObserveDateFieldDispatchAction(
                "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.endDateInput",
                endDateField
            )
        )
}
