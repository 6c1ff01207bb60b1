/*
 * Turns the JavaScript cards list into child view models for a CardsAdapter, pushing them whenever
 * either the cards or the adapter is set, so either may arrive first.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.adapters.CardsAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

class CsdSummaryViewModel : BaseObservable() {
    var adapter: CardsAdapter? = null
        set(value) {
            field = value

            // Nothing is pushed while cards is still null.
            cards?.let { value?.updateItems(it.map { card -> CsdChildViewModel(convertAnyToMutableMap(card)) }) }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "csd.stateVm.cards")
    var cards: ArrayList<Any>? = null
        set(value) {
            field = value

            adapter?.updateItems(value?.map { CsdChildViewModel(convertAnyToMutableMap(it)) })
        }

    val hasChildren: Boolean
        @Bindable
        get() {
            // False while no adapter is attached.
            return (adapter?.itemCount ?: 0) > 0
        }

    private fun convertAnyToMutableMap(arg: Any?): MutableMap<String, Any> {
        // Each card must be a map, or the cast throws.
        return arg as MutableMap<String, Any>
    }
}
