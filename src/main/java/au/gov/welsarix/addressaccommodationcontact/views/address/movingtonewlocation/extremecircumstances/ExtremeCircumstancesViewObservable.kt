/*
 * Feeds the extreme circumstances selection screen. It sets a sub-text on the inherited index
 * options from a string resource, then lists the two view-model properties the screen watches: an
 * intro text held in dhsText and an indexed select input.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstances

import android.content.res.Resources
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import common.app.core.resources.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder

class ExtremeCircumstancesViewObservable(
        aacViewModel: AddressAccommodationContactViewModel,
        resources: Resources
) : AbstractAacViewObservable(aacViewModel) {

    init {
        indexOptions.subText = resources.getString(StringIds.extremeCircumstancesSubText)
    }

    val dhsText = DhsTextHolder()

    /**
     * This is a getter, so the list and both observe calls are rebuilt on every read rather than
     * stored once.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
                viewObserveDhsText(
                        "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCES.introText",
                        dhsText
                ),
                observeIndexedProperty("ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCES.selectInput")
        )

}
