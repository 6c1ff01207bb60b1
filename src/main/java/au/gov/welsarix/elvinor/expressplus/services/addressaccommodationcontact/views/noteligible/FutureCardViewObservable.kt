/*
 * Holds the three styled labels of one future-dated card (heading, start date and details), built
 * elsewhere and handed to a card layout through data binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

data class FutureCardViewObservable (
        private val heading:DhsLabelObservable,
        private val startDate: DhsLabelObservable,
        private val details:DhsLabelObservable): BaseObservable() {

    /**
     * The constructor properties are private, so these getters are the only way the card's layout
     * can reach the labels.
     */
    fun getDetails(): DhsLabelObservable {
        return details
    }

    fun getHeading(): DhsLabelObservable {
        return heading
    }

    fun getStartDate(): DhsLabelObservable {
        return startDate
    }
}
