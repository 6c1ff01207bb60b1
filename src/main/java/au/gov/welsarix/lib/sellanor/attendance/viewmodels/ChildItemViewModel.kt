/*
 * Row model for one child: its name is the JS item's title, and a tap posts ChildSelected and then
 * dispatches the item's onTapped action with the row index.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.shared.core.ccs.attendance.support.Services
import au.gov.welsarix.lib.sellanor.attendance.events.ChildSelected

class ChildItemViewModel(
    private val index: Int,
    private val jsData: Map<String, Any?>
) : BaseObservable() {

    private val onTappedMethod: String
        get() = jsData["onTapped"] as String

    @get:Bindable
    val name: String
        get() = jsData["title"] as String

    fun onClicked() {
        val services = Services.current
        services.eventBus().post(ChildSelected(index.toString(), name))
        services.jsEngine().dispatchAction("dhs-ccs-attendance", onTappedMethod, index)
    }

}
