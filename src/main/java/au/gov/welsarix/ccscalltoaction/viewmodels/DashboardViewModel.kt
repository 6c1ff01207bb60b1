/*
 * Turns a JS-bound list of module maps into card view models and hands them to the adapter,
 * whichever of the two arrives first.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.adapters.DashboardAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

class DashboardViewModel : BaseObservable() {
    private val moduleCards = mutableListOf<ModuleCardViewModel>()
    var adapter: DashboardAdapter? = null
        set(value) {
            field = value
            // An adapter attached late still gets any cards already built.
            field?.updateItems(moduleCards)
        }

    // The incoming list is only turned into module cards; the property itself is not stored.
    @JsBinding(context = "dhs-ccs-cta", spec = "dashboard.modules")
    var modules: ArrayList<Any?>? = null
        set(value) {
            value?.let {
                // Clearing first makes each list replace the old cards rather than add to them.
                moduleCards.clear()
                it.mapTo(moduleCards) {
                    ModuleCardViewModel(it as Map<String, Any>)
                }
                adapter?.updateItems(moduleCards)
            }
        }
}
