/*
 * Wraps one child's entry from a JS-supplied map together with its list position. It reads name
 * and age from the map on each access and dispatches the entry's onTapped action with that index
 * when clicked.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccsdashboard.AppServices

class ChildItemViewModel(private val index: Int, private val jsData: Map<String, Any>) : BaseObservable() {
    private val onTappedMethod: String
        get () = jsData["onTapped"] as String

    fun onClicked() {
        AppServices.js.dispatchAction("dhs-ccs-dashboard", onTappedMethod, index)
    }

    @get:Bindable val name: String
        get() = jsData["name"] as String
    @get:Bindable private val ageInt: Int
        get() = jsData["age"] as Int
    /**
     * Age arrives as an Int and is turned into text, so 7 gives "7".
     */
    @get:Bindable val age: String
        get() = ageInt.toString()
}
