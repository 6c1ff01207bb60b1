package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsenrolment.AppComponent

class SummaryEnrolmentItemViewModel(enrolmentDetails: Map<String, Any?>?) : BaseObservable() {

    /**
     * Values keep their original type and default to an empty string.
     */
    @Bindable
    val title: Any = enrolmentDetails?.get("title") ?: ""

    @Bindable
    val detail: Any = enrolmentDetails?.get("detail") ?: ""

    @Bindable
    val status: Any = enrolmentDetails?.get("status") ?: ""

    /**
     * The delegate looks up onTapped only on first click, so a missing key or non-String value
     * fails here.
     */
    fun onClicked() {
        AppComponent.jsEngine().dispatchAction("dhs-ccs-enrolment", onTapped)
    }

    // Read from the details map by property name; fails if the key is missing.
    private val onTapped: String by enrolmentDetails ?: emptyMap<String, Any?>()
}
