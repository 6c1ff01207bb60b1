package au.gov.welsarix.ccsattendance.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsattendance.AppJsEngineHolder

/**
 * View model for a single attendance summary.
 */
class SummaryItemViewModel(private val index: Int, private val jsData: Map<String, Any>) : BaseObservable() {

    /**
     * Read on every tap, not cached; the cast throws if "onTapped" is absent or not a String.
     */
    private val onTappedMethod: String
        get() = jsData["onTapped"] as String

    @get:Bindable
    val dates get() = jsData["week"] as String

    @get:Bindable
    val details get() = jsData["details"] as ArrayList<Map<String, String>>

    /**
     * Dispatch the onTapped javascript action for this summary, passing its index as argument.
     */
    fun onClicked() {
        // The index is this summary's position in the list, so the JS knows which one was tapped.
        AppJsEngineHolder.instance.engine().dispatchAction("dhs-ccs-attendance", onTappedMethod, index)
    }
}
