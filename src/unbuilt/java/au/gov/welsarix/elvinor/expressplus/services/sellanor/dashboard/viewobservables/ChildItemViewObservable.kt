/*
 * Exposes one child entry from a JS-supplied map to data binding and reports a tap on it, along
 * with its position, back to the JS engine.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost

class ChildItemViewObservable(private val index: Int, private val jsData: Map<String, Any>) : BaseObservable() {

    /**
     * Each getter reads the map anew, so a missing key or a value of the wrong type throws only
     * when the property is read.
     */
    @get:Bindable
    private val ageInt: Int
        get() = jsData["age"] as Int

    private val onTappedMethod: String
        get() = jsData["onTapped"] as String

    @get: Bindable
    val age: String
        get() = ageInt.toString()

    @get: Bindable
    val name: String
        get() = jsData["name"] as String

    fun onClicked() {
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", onTappedMethod, index)
    }
}
