/*
 * Holds one bindable dashboard block (icon, labels, visibility) and, when tapped, sends its
 * onTappedMethod string to the dhs-ccs-dashboard event bus context.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.modules.base.lib.ccs.dashboard.EventBusHolder

class ChildItemBlockViewObservable(@field:Bindable val icon: String, @field:Bindable val isSolidFont: Boolean = false) : BaseObservable() {
@field:Bindable
    var label = ""

    @field:Bindable
    var sublabel = ""

    @field:Bindable
    var onTappedMethod = ""

    @field:Bindable
    var hidden = false


    /**
     * Sends onTappedMethod as it is at tap time, with no arguments; it stays an empty string until
     * assigned.
     */
    fun buttonClick() {
        EventBusHolder.getInstance().dispatchAction("dhs-ccs-dashboard", onTappedMethod)
    }
}
