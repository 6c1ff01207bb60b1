/*
 * Supplies the able-to-separate-payments page with one indexed select input and a default label
 * read from string resources.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.abletoseparatepayment

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import app.base.common.res.StringIds

/**
 * The context is a plain constructor parameter, not a property, so it is read only during init and
 * is not kept.
 */
class AbleToSeparatePaymentsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    context: Context
) : AbstractAacViewObservable(aacViewModel) {
    init {
        // The label stands until the flow gives one.
        indexOptions.update(mapOf("label" to context.getString(StringIds.ABLE_TO_SEPARATE_PAYMENT)))
    }

    override val initialObservedProperties: List<String>
        get() = listOf(
            observeIndexedProperty("PAYING_FOR_ACCOMMODATION.ABLE_TO_SEPARATE_PAYMENTS.selectInput")
        )
}
