package au.gov.welsarix.ccsattendance.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccsattendance.AppJsEngineHolder
import au.gov.welsarix.ccsattendance.events.ChildSelected

class ChildItemViewModel(
        private val index: Int,
        private val jsData: Map<String, Any>
) : BaseObservable() {

    @get:Bindable
    val name: String
        get() = jsData["title"] as String

    private val onTappedMethod: String
        get() = jsData["onTapped"] as String

    /**
     * The child is published first, then this row's index goes to the JS tap action.
     */
    fun onClicked() {
        // The row's JS data has no CRN (only title and onTapped); the script finds the child's CRN
        // from this row's index, so the index identifies the tapped child.
        AppJsEngineHolder.instance.eventBus().publish(ChildSelected(
                index.toString(),
                name))
        AppJsEngineHolder.instance.jsEngine().dispatchAction("dhs-ccs-attendance", onTappedMethod, index)
    }
}
