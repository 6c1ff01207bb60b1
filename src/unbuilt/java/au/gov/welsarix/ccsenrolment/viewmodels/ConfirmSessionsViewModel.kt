/*
 * Mirrors the JS state's label and sessions into Android data binding. The label is exposed as a
 * bindable property, and sessions are mapped through EnrolmentMapper into SessionViewModel items
 * for a SessionAdapter. Both JS setters move their work onto the UI coroutine context, so the
 * bindable field and the adapter are only touched there. Setting the adapter does not replay
 * stored sessions, so an adapter receives them only if it is attached before they arrive.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsenrolment.EnrolmentMapper
import au.gov.welsarix.ccsenrolment.PropertyIds
import au.gov.welsarix.ccsenrolment.adapters.SessionAdapter
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ConfirmSessionsViewModel : BaseObservable() {

    @Bindable
    var label: String = ""
        set(value) {
            field = value
            // Without this notification, bound views would keep showing the old label.
            notifyPropertyChanged(PropertyIds.label)
        }

    @field:JsBinding(
            module = "dhs-ccs-enrolment", path = "stateVm.label")
    var jsLabel: String? = null
        set(value) {
            // A null from the binding is ignored, so the previous label stays.
            if (value != null) launch(UI) {
                label = value
            }
        }

    @field:JsBinding(
            module = "dhs-ccs-enrolment", path = "stateVm.sessions")
    var jsSessions: ArrayList<Any>? = null
        set(value) {
            if (value != null) launch(UI) {
                setSessions(value.map { SessionViewModel(EnrolmentMapper.toSession(it)) })
            }
        }

    var adapter: SessionAdapter? = null

    private var sessions: List<SessionViewModel>? = null
    private fun setSessions(value: List<SessionViewModel>) {
        sessions = value
        if (value != null) {
            adapter?.setItems(value)
        }
    }
}
