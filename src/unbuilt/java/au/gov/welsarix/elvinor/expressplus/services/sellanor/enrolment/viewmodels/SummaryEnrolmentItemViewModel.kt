/*
 * Wraps one enrolment map for a summary row: detail and status are bound as given, or an empty
 * string when absent, and a click dispatches the row's onTapped action.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.JsBridgeLocator

internal class SummaryEnrolmentItemViewModel(enrolmentDetails: Map<String, Any>) : BaseObservable() {
    /**
     * Delegated to the map, so the key is read on each access; a map without it throws
     * NoSuchElementException when clicked.
     */
    private val onTapped: String by enrolmentDetails

    @Bindable
    val detail: Any = enrolmentDetails["detail"] ?: ""

    @Bindable
    val status: Any = enrolmentDetails["status"] ?: ""

    fun onClicked() {
        JsBridgeLocator.jsEngine().dispatchAction("dhs-ccs-enrolment", onTapped)
    }
}
