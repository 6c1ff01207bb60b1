/*
 * Bridges a script-supplied grandchildren list to a GrandchildAdapter, whichever arrives first.
 * Attaching an adapter replays the stored list, and a new list goes straight to an attached
 * adapter. Null lists are ignored and never clear the stored one.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.adapters.GrandchildAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

class GnpSummaryViewModel : BaseObservable() {
    var adapter: GrandchildAdapter? = null
        set(value) {
            field = value
            grandchildrenInput?.let { value?.setItems(it) }
        }

    @JsBinding(context = "dhs-ccs-cta", spec = "gnp.summaryVm.grandchildren")
    var grandchildrenInput: List<Any>? = null
        set(value) {
            if (value != null) {
                field = value
                adapter?.setItems(value)
            }
        }
}
