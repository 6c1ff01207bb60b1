/*
 * Receives the children list from the JS state binding, maps each entry through EnrolmentMapper
 * into a SelectChildViewModel on the UI coroutine context, and passes the list to the attached
 * ChildAdapter. The list and the adapter can arrive in either order, and whichever comes second
 * calls setItems, so the adapter is filled once both exist.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import au.gov.welsarix.ccsenrolment.EnrolmentMapper
import au.gov.welsarix.ccsenrolment.adapters.ChildAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ChildSelectionViewModel: BaseObservable() {
    @field:JsBinding(
            module = "dhs-ccs-enrolment",
            path = "stateVm.children")
    var jsChildren: List<Any>? = null
        set(value) {
            if (value != null) launch(UI) {
                setChildren(value.map { SelectChildViewModel(EnrolmentMapper.toChild(it)) })
            }
        }

    var adapter: ChildAdapter? = null
        set(value) {
            field = value
            // Covers an adapter attached after the children have already arrived.
            if (children != null && value != null) {
                adapter?.setItems(children!!)
            }
        }

    private var children: List<SelectChildViewModel>? = null
    private fun setChildren(value: List<SelectChildViewModel>) {
        children = value
        if (value != null) {
            adapter?.setItems(value)
        }
    }
}
