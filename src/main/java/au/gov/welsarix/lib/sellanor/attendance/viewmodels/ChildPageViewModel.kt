/*
 * Converts the JS childSelection.children list into ChildItemViewModel rows, indexed by their
 * position in that list, and passes them to the list adapter.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import androidx.databinding.BaseObservable
import app.common.core.childcare.subsidy.attendance.ItemConverter
import app.shared.core.ccs.attendance.support.adapters.ChildListAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChildPageViewModel : BaseObservable() {
    var adapter: ChildListAdapter? = null

    // Pushes the children to the adapter on the main thread; the JS value itself is not kept.
    @JsBinding(context = "dhs-ccs-attendance", spec = "childSelection.children")
    var jsChildren: ArrayList<Any?>? = null
        set(value) {
            // A null list leaves the adapter's current rows in place.
            if (value == null) return
            // Rows are built and handed over on the main thread, since the adapter drives the
            // visible list.
            GlobalScope.launch(Dispatchers.Main) {
                // The adapter is read when the coroutine runs; if none is set by then, this update
                // is dropped and not replayed when one is set later.
                val temp = adapter ?: return@launch
                // The position becomes the index that the row later dispatches back to JS when
                // tapped.
                val viewModels = value.mapIndexed { index, model ->
                    ChildItemViewModel(index, ItemConverter.convert(model))
                }
                temp.updateItems(viewModels)
            }
        }
}
