/*
 * Bridges breakdown data from the dhs-ccs-dashboard JS context into bindable UI fields. Each
 * js-prefixed property, annotated with its path, forwards incoming values to a bindable
 * counterpart that notifies the binding layer. The providers list is mapped into
 * ProviderItemViewObservable items and pushed into the adapter on the supplied main dispatcher.
 * The adapter must be assigned before data arrives, or that providers update is not applied.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ProcessLifecycleOwner
import adapters.ProviderListAdapter
import app.annotations.FieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.JsDataMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SubsidyBreakdownViewObservable(
    private val mainDispatcher: CoroutineDispatcher

) : BaseObservable() {

    /**
     * Set from outside; while null, incoming provider lists are stored but not shown.
     */
    var adapter: ProviderListAdapter? = null

    @Bindable
    var hideBreakdown = false
        set(value) {
            field = value
            notifyPropertyChanged(224)
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "breakdown.shouldHideBreakdown")
    var jsHideBreakdown: Boolean = false
        set(value) {
            field = value
            // Forwarding through hideBreakdown triggers its change notification; the value is also
            // logged under the HideBreakdown tag.
            hideBreakdown = value
            DhsLogger.tag("HideBreakdown").log(value.toString())
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "breakdown.breakdown")
    var jsProviders: ArrayList<Any>? = null
        set(value) {
            // A null update is ignored, so the previous list stays stored and displayed.
            if (value == null) return
            field = value

            // Rebuild the adapter items on the main dispatcher
            ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                adapter?.let {
                    it.replaceItems(value.map {
                        // Each raw entry is converted to a map by JsDataMapper, then wrapped for
                        // binding.
                        ProviderItemViewObservable(JsDataMapper.toMap(it))
                    })
                }
            }
        }

    @Bindable
    var totalSubsidy: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(531)
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "breakdown.totalSubsidy")
    var jsTotalSubsidy: String = ""
        set(value) {
            // The bindable totalSubsidy is set first, which notifies bound views; the js field
            // then records the same value.
            totalSubsidy = value
            field = value
        }

    @Bindable
    var dates: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(133)
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "breakdown.week")
    var jsDate: String = ""
        set(value) {
            // The JS week value is shown through the bindable dates property.
            dates = value
            field = value
        }

    @Bindable
    var subsidyType: String = ""
        set(value) {
            // Empty values are dropped, so a blank update keeps the last subsidy type on screen.
            if (value.isEmpty()) return
            field = value
            notifyPropertyChanged(491)
        }

    @FieldDescription(context = "dhs-ccs-dashboard", spec = "breakdown.subsidyType")
    var jsSubsidyType: String = ""
        set(value) {
            // jsSubsidyType stores even an empty value, while subsidyType keeps its previous text
            // in that case.
            subsidyType = value
            field = value
        }
}
