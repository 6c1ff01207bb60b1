/*
 * Holds the label and the session list for confirming sessions, both fed through the js-prefixed
 * bindings. Each incoming value is applied in a main-thread coroutine. The label goes to a
 * bindable property that notifies observers, and session entries are converted to SessionViewModel
 * items and passed to the attached SessionAdapter.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.lib.sellanor.enrolment.adapters.SessionAdapter

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.module.res.BindingIds
import shared.mobile.core.library.common.support.MapConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfirmSessionsViewModel : BaseObservable() {

    @Bindable
    var label: String = ""
        set(value) {
            field = value
            // Notifying BindingIds.label makes data-bound views re-read label.
            notifyPropertyChanged(BindingIds.label)
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.label")
    var jsLabel: String? = null
        set(label) {
            if (label == null) {
                return
            }

            GlobalScope.launch(Dispatchers.Main) {
                this@ConfirmSessionsViewModel.label = label
            }
        }

    private var sessions: List<SessionViewModel>? = null

    var adapter: SessionAdapter? = null

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.sessions")
    var jsSessions: ArrayList<Any>? = null
        set(sessions) {
            if (sessions == null) {
                return
            }

            GlobalScope.launch(Dispatchers.Main) {
                this@ConfirmSessionsViewModel.setSessions(sessions.map { SessionViewModel(MapConverter.jsToSession(it)) })
            }
        }

    /**
     * Stores the list and hands it to the adapter only if one is attached at that moment;
     * assigning adapter later does not replay an already stored list.
     */
    private fun setSessions(value: List<SessionViewModel>) {
        sessions = value
        adapter?.setData(value)
    }

}
