/*
 * Turns raw child entries received through jsChildren into SelectChildViewModel items and hands
 * them to a ChildSelectionAdapter. Conversion and storage run in a main-thread coroutine, and the
 * converted list is kept, so an adapter attached later still receives it. Either order of data and
 * adapter ends with the adapter filled.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable

import au.gov.welsarix.jscore.annotations.JsBinding
import shared.mobile.core.library.common.support.MapConverter
import shared.mobile.core.library.common.support.adapters.ChildSelectionAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChildSelectionViewModel : BaseObservable() {

    private var children: List<SelectChildViewModel>? = null

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.children")
    var jsChildren: List<Any>? = null
        set(children) {
            // A null list is ignored, so the previously converted children stay in place.
            if (children == null) {
                return
            }

            GlobalScope.launch(Dispatchers.Main) {
                this@ChildSelectionViewModel.setChildren(children.map { SelectChildViewModel(MapConverter.jsToChild(it)) })
            }
        }

    var adapter: ChildSelectionAdapter? = null
        set(value) {
            field = value

            // Update data, if available
            children?.let { field?.setData(it) }
        }

    private fun setChildren(value: List<SelectChildViewModel>) {
        children = value
        adapter?.setData(value)
    }

}
