/*
 * Wraps one child entry from a JavaScript map for data binding: name and age are read from the map
 * on every access, and a tap sends the entry's onTapped action along with its index.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.modules.base.lib.ccs.dashboard.EventBusHolder

class ChildItemViewObservable (private val index: Int, private val jsData: Map<String, Any>) : BaseObservable() {

    @get:Bindable
    val name: String
        get() = jsData["name"] as String

    @get:Bindable
    private val ageInt: Int
        get() = jsData["age"] as Int

    @get:Bindable
    val age: String
        get() = ageInt.toString()

    private val onTappedMethod: String
        get() = jsData["onTapped"] as String

    /**
     * Passes index so the handler can tell which child was tapped.
     */
    fun onClicked() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", onTappedMethod, index)
    }
}
