/*
 * Snapshot of one enrolment entry for a summary row; a tap sends its onTapped action to the JS
 * engine.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.shared.core.lib.enrolment.feature.AppServices

@Suppress("MemberVisibilityCanBePrivate", "unused")
class SummaryEnrolmentItemViewModel(enrolmentDetails: Map<String, Any>): BaseObservable() {
    @get:Bindable
    val detail: Any = enrolmentDetails["detail"] ?: ""

    @get:Bindable
    val status: Any = enrolmentDetails["status"] ?: ""

    /**
     * Read from the map by property name at each tap; a missing key or a non-String value throws
     * at that moment.
     */
    private val onTapped: String by enrolmentDetails

    fun onClicked() {
        AppServices.jsEngine().dispatchAction("dhs-ccs-enrolment", onTapped)
    }
}
