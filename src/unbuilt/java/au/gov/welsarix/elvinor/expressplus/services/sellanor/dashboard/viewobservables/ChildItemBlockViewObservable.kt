/*
 * Holds bindable icon, label and visibility values for a dashboard row and forwards its tap to the
 * JS engine.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost

class ChildItemBlockViewObservable(@Bindable val icon: String, @Bindable val isSolidFont: Boolean = false) : BaseObservable() {

    @Bindable
    var hidden: Boolean = false

    @Bindable
    var label: String = ""

    @Bindable
    var sublabel: String = ""

    @Bindable
    var onTappedMethod: String = ""

    fun buttonClick() {
        // With no engine the tap is dropped; otherwise onTappedMethod names the action to run.
        AppHost.shared.jsEngine()?.dispatchAction("dhs-ccs-dashboard", onTappedMethod)
    }
}
