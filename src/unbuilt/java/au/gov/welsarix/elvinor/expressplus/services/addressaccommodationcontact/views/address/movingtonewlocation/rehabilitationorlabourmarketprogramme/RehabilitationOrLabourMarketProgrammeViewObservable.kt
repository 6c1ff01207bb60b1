/*
 * Backs the programme step with four observed properties. Two are text keys held in the inherited
 * text field models, and two are date keys held in DatePickerModel instances.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme

import android.content.Context

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class RehabilitationOrLabourMarketProgrammeViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractTextFieldViewObservable(aacViewModel) {

    /**
     * Each date model is built from the context the fragment passes in, and there is one model per
     * date so the start and end values are held separately.
     */
    val startDate = DatePickerModel(context)
    val endDate = DatePickerModel(context)

    /**
     * Each entry pairs a REHABILITATION_OR_LABOUR_MARKET_PROGRAMME key with the model holding its
     * value. The text models get their EditTexts from the fragment later.
     */
    override fun getPropertyNames() = listOf(

        viewObserveTextFieldDispatchAction(
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.nameInput",
            textFieldOne
        ),
        viewObserveTextFieldDispatchAction(
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.addressInput",
            textFieldTwo
        ),
        viewObserveDateFieldDispatchAction(
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.startDateInput",
            startDate
        ),
        viewObserveDateFieldDispatchAction("ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_PROGRAMME.endDateInput", endDate)
    )
}
