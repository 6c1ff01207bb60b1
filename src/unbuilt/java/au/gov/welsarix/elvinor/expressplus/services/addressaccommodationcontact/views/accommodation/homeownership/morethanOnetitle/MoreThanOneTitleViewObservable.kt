/*
 * Drives the more-than-one-title question with one index property, registered through observeIndex
 * under HOME_OWNERSHIP.MORE_THAN_ONE_TITLE.selectInput. The option list's subtext is read from the
 * title_explanation_subtext string resource.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.morethanOnetitle

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class MoreThanOneTitleViewObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractAacViewObservable(aacViewModel) {

    /**
     * The Context is a plain constructor parameter used only in this block, so the observable
     * keeps no property holding it.
     */
    init {
        indexOptions.setSubtext(
            context.getString(R.string.title_explanation_subtext)
        )
    }

    override val propertyNames: List<String>
        get() = listOf(
            observeIndex("HOME_OWNERSHIP.MORE_THAN_ONE_TITLE.selectInput")
        )
}
