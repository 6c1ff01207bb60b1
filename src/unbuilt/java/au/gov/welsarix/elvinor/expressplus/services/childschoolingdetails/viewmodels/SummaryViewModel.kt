/*
 * Holds the summary cards pushed from JS state for data binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import annotations.JsFieldDescription
import adapters.SummaryAdapter

class SummaryViewModel(private val context: Context) : BaseObservable() {

    var adapter: SummaryAdapter?
    get() {
        return null
    }
    set(value) {}

    /**
     * Summary cards received from the JS state
     */
    @JsFieldDescription(context = "dhs-child-schooling", spec = "stateVm.cards")
    var cards: ArrayList<Any>? = null
        set(value) {
            // A null list is ignored so the previous cards stay; a non-null list is stored as
            // given and a change notification is raised.
            value ?: return
            field = value
            notifyPropertyChanged(209)
        }

    @get:Bindable
    val hasChildren: Boolean
        get() = false
}
