/*
 * Backs the more-than-one-title question. The constructor loads sub-text for indexOptions from a
 * string resource, and the one observed key is registered through observeIndexedProperty rather
 * than through the index-options helper.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.morethanOnetitle

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import app.core.base.resources.StringIds

class MoreThanOneTitleViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractAacViewObservable(aacViewModel) {

    init {
        // context is a plain constructor parameter, so it is read here and not kept by the object.
        indexOptions.subText = (context.getString(StringIds.n))
    }

    override val initialObservedProperties: List<String>
        get() = listOf(observeIndexedProperty("HOME_OWNERSHIP.MORE_THAN_ONE_TITLE.selectInput"))
}
