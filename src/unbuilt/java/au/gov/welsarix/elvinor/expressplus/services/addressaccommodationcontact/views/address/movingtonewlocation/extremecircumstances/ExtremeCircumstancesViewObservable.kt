/*
 * Observable for the extreme circumstances question. It sets the inherited indexOptions text from
 * a string resource at construction. getPropertyNames pairs an intro label and the inherited
 * selection index with dotted keys.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstances

import android.content.res.Resources
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class ExtremeCircumstancesViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    resources: Resources
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * Kotlin runs initializers in textual order, so introText is still unassigned when this block
     * runs; it only touches inherited indexOptions.
     */
    init {
        indexOptions.setText(resources.getString(R.string.aac_extreme_circumstances_sub_text))
    }

    val introText = DhsLabelObservable()

    /**
     * observeIndex gets only a key and works on inherited index state; the label is passed in
     * explicitly.
     */
    override fun getPropertyNames(): List<String> = listOf(
        viewObserveDhsText(
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCES.introText",
            introText),
        observeIndex("ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCES.selectInput"))
}
