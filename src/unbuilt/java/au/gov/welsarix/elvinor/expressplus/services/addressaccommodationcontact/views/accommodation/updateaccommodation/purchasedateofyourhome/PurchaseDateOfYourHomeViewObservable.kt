/*
 * Provides the date-picker observable for the home purchase date step. It names one date property
 * key that the date-picker base class observes.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.purchasedateofyourhome

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable

class PurchaseDateOfYourHomeViewObservable(
        aacViewModel: AddressAccommodationContactViewModel, context: Context) :
        AbstractDatePickerObservable(aacViewModel, context) {

    /**
     * As a getter, this calls observeDate again on every read of propertyNames and returns a
     * one-element list.
     */
    override val propertyNames: List<String>
        get() = listOf(observeDate("UPDATE_ACCOMMODATION.PURCHASE_DATE_OF_YOUR_HOME.dateInput"))
}
