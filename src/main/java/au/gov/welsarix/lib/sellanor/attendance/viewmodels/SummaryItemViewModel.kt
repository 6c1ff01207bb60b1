/*
 * Wraps one entry of a JS-supplied summary list, exposing its "week" and "details" values for data
 * binding and, when clicked, dispatching the entry's "onTapped" action with the entry's index.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import shared.app.core.childcare.attendance.support.EngineProvider

class SummaryItemViewModel (private val index: Int, private val jsData: Map<String, Any>) :
    BaseObservable() {
    @get:Bindable
    val dates: String
        get() = jsData["week"] as String

    @get:Bindable
    @Suppress("UNCHECKED_CAST")
    val details: ArrayList<Map<String, String>>
        get() = jsData["details"] as ArrayList<Map<String, String>>

    private val onTappedMethod: String
        get() = jsData["onTapped"] as String

    fun onClicked() {
        // The index tells the engine which entry was tapped.
        EngineProvider.instance.engine()
            .dispatchAction("dhs-ccs-attendance", onTappedMethod, index)
    }
}
