/*
 * Mirrors values that the script bridge pushes for the "dhs-ccs-dashboard" breakdown into
 * properties that a data-binding layout observes. Each js-prefixed setter forwards its value to a
 * matching bindable property, whose setter stores it and fires notifyPropertyChanged with its BR
 * id so the view refreshes. The provider list is instead converted into item observables and
 * handed to the adapter on the main thread. A cancel click goes the other way, calling a method
 * back on the same script context.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import app.common.lib.childcare.ui.support.ProviderConverter
import app.common.lib.childcare.ui.support.adapters.ProviderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubsidyBreakdownViewObservable : BaseObservable() {
    /**
     * Must be assigned before providers arrive; if it is still null when the launched block runs,
     * that list is never shown.
     */
    var adapter: ProviderAdapter? = null

    @JsBinding(context = "dhs-ccs-dashboard", spec = "breakdown.shouldHideBreakdown")
    var jsHideBreakdown: Boolean = false
        set(value) {
            field = value
            hideBreakdown = field
            value.toString()
        }

    @Bindable
    var hideBreakdown: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hideBreakdown)
        }

    // The providers are only handed to the adapter; the value itself is not kept.
    @JsBinding(context = "dhs-ccs-dashboard", spec = "breakdown.breakdown")
    var jsProviders: ArrayList<Any>? = null
        set(value) {
            // A null assignment is ignored, so the adapter keeps its current items.
            value ?: return
            // Posting to Dispatchers.Main keeps adapter updates on the UI thread whatever thread
            // the binding setter runs on.
            GlobalScope.launch(Dispatchers.Main) {
                adapter?.submitItems(value.map {
                    ProviderItemViewObservable(ProviderConverter.convert(it))
                })
            }
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "breakdown.totalSubsidy")
    var jsTotalSubsidy: String = ""
        set(value) {
            totalSubsidy = value
        }

    @Bindable
    var totalSubsidy: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalSubsidy)
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "breakdown.week")
    var jsDate: String = ""
        set(value) {
            dates = value
        }

    @Bindable
    var dates: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dates)
        }

    @JsBinding(context = "dhs-ccs-dashboard", spec = "breakdown.subsidyType")
    var jsSubsidyType: String = ""
        set(value) {
            subsidyType = value
        }

    @Bindable
    var subsidyType: String = ""
        set(value) {
            // An empty value is ignored, so a previous type such as "X" stays shown and no change
            // is notified.
            if (value.isEmpty()) {
                return
            }

            field = value
            notifyPropertyChanged(BR.subsidyType)
        }

    fun onCancelClick() {
        // Sends the return-home request to the script side rather than navigating here.
        EventBusHolder.instance.bridge().callMethod("dhs-ccs-dashboard", "didSelectReturnHome")
    }
}
