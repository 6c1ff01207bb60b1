/*
 * Bridges values published by the JS engine under the "dhs-ccs-attendance" context to data-binding
 * properties for the attendance screen. Each JS-bound setter forwards its value into a backing
 * property whose setter notifies the binding layer through its BR id, with null mapped to an empty
 * or false default. A state change posts TransitionToViewEvent and re-evaluates navigationXml,
 * which picks the navigation bar layout from the state and, for AttendanceDetails, from
 * showDoneButton. Help text is not cached: it is read from the JS engine each time help is
 * selected.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.common.core.childcare.subsidy.BR
import app.shared.core.ccs.attendance.R
import app.shared.core.ccs.attendance.support.Services
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.sellanor.attendance.State
import au.gov.welsarix.lib.sellanor.attendance.events.TransitionToViewEvent
import au.gov.welsarix.widget.HelpDialog

class CcsAttendanceViewModel : BaseObservable() {

    companion object {
        private const val TAG = "CcsAttendanceVM"
    }

    @Bindable
    var busy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    @Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    // Forwards the JS value to heading; the JS value itself is not kept.
    @JsBinding(context = "dhs-ccs-attendance", spec = "heading")
    var jsHeading: String? = null
        set(value) {
            val js = "setJsHeading('$value')"
            heading = value ?: ""
        }

    // Forwards the JS value to busy; the JS value itself is not kept.
    @JsBinding(context = "dhs-ccs-attendance", spec = "isLoading")
    var isLoading: Boolean? = false
        set(value) {
            val js = "isLoading: $value"
            busy = value ?: false
        }

    private var showDoneButton: Boolean = false
        set(value) {
            field = value
            // Notifies navigationXml rather than a property of its own, because the
            // AttendanceDetails layout depends on this flag.
            notifyPropertyChanged(BR.navigationXml)
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "showDoneButton")
    var jsShowDoneButton: Boolean? = isLoading
        set(value) {
            val js = "setJsShowDoneButton('$value')"
            showDoneButton = value ?: false
        }

    private var state: State = State.Initialising
        set(value) {
            field = value
            // The event is posted before the binding is told to re-read navigationXml.
            Services.current.eventBus().post(TransitionToViewEvent(field))
            notifyPropertyChanged(BR.navigationXml)
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "state")
    var jsState: String? = state.name
        set(value) {
            // Null and repeated names are ignored; State.valueOf throws IllegalArgumentException
            // for a name that is not a State constant, after field has already been updated.
            if (value != null && field != value) {
                field = value
                state = State.valueOf(value)
            }
        }

    private val backDoneButtonXml: Int
        get() {
            return if (showDoneButton) {
                R.layout.ccs_back_and_done_button
            } else {
                R.layout.ccs_back_button
            }
        }

    // The getter is derived from the current state; the stored value is never read.
    @Bindable
    var navigationXml: Int = R.layout.ccs_nav_blank
        get() {
            // For example, AttendanceDetails with showDoneButton true gives
            // ccs_back_and_done_button, and with it false gives ccs_back_button; Initialising
            // falls to the blank layout.
            return when (state) {
                State.ChildSelection -> R.layout.ccs_back_button
                State.AttendanceSummary -> R.layout.ccs_back_button
                State.AttendanceDetails -> backDoneButtonXml
                State.Reason -> R.layout.ccs_back_and_done_button
                State.Receipt -> R.layout.ccs_nav_blank
                else -> R.layout.ccs_nav_blank
            }
        }

    private fun getHelpTextForCurrentState(): String {
        // A missing value, or one that is not a String, yields the fallback text.
        return Services.current.jsEngine().peek("dhs-ccs-attendance", "helpText") as? String ?: "Help not available"
    }

    fun didSelectHelp(context: Context) {
        HelpDialog.show(context, getHelpTextForCurrentState())
    }
}
