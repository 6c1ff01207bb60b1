/*
 * Turns the dhs-child-schooling card list into child view models for a list adapter. Cards and
 * adapter may arrive in either order: whichever setter runs second fills the adapter, and both
 * then notify hasChildren.
 */
package au.gov.welsarix.childschoolingdetails.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.childschoolingdetails.BR
import app.shared.core.main.adapters.ChildAdapter
import au.gov.welsarix.jscore.annotations.JsBinding

class SummaryViewModel(private val context: Context) : BaseObservable() {

    var adapter: ChildAdapter? = null
        set(value) {
            field = value
            // Until cards arrive, setting the adapter only stores it.
            if (cards == null) return
            if (field == null) return
            field!!.setItems(this.cards!!.map {
                ChildViewModel(
                    context,
                    it as MutableMap<String, Any>
                )
            })
            notifyPropertyChanged(BR.hasChildren)
        }

    @get:Bindable
    val hasChildren: Boolean
        get() = adapter?.itemCount ?: 0 > 0

    @JsBinding(context = "dhs-child-schooling", spec = "stateVm.cards")
    var cards: ArrayList<Any>? = null
        set(value) {
            // A null card list is ignored and keeps the previous cards.
            value ?: return
            field = value
            adapter?.setItems(value.map { ChildViewModel(context, it as MutableMap<String, Any>) })
            notifyPropertyChanged(BR.hasChildren)
        }
}
