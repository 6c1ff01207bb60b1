/*
 * Mirrors the attendance script's state, heading, loading flag and done-button flag into bindable
 * properties for the screen. Each JS-bound setter at a dhs-ccs-attendance path forwards to a
 * bindable field: jsHeading to heading, isLoading to busy, jsShowDoneButton to showDoneButton, and
 * jsState to state. Changing state posts a TransitionToViewEvent on the engine's event bus and
 * notifies bindings, and navigationXml derives the navigation layout from the current state. Help
 * text is read from the script only when help is selected.
 */
package au.gov.welsarix.ccsattendance.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.util.Log

import au.gov.welsarix.ccsattendance.AppJsEngineHolder
import au.gov.welsarix.ccsattendance.BR
import au.gov.welsarix.ccsattendance.R
import au.gov.welsarix.ccsattendance.State
import au.gov.welsarix.ccsattendance.events.TransitionToViewEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.HelpDialogs

class CcsAttendanceViewModel : BaseObservable() {

    companion object {
        private const val TAG = "CcsAttendanceVM"
    }

    @field:Bindable
    var busy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    // The JS value is only forwarded to heading, not stored.
    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "heading")
    var jsHeading: String? = null
        set(value) {
            Log.d(TAG, "setJsHeading('$value')")
            heading = value ?: ""
        }

    @field:Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    private var state: State = State.Initialising
        set(value) {
            field = value
            // Posted after the field is assigned, so the event carries the new state.
            AppJsEngineHolder.instance.eventBus().post(TransitionToViewEvent(state))
            notifyPropertyChanged(BR.state)
        }

    private var showDoneButton: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
        }

    @field:Bindable
    var navigationXml: Int = R.layout.att_navigation
        get() = when (state) {
            State.ChildSelection -> R.layout.att_navigation_back
            State.AttendanceSummary -> R.layout.att_navigation_back
            State.AttendanceDetails -> backDoneButtonXml
            State.Reason -> R.layout.att_navigation_back_done
            State.Receipt -> R.layout.att_navigation
            else -> R.layout.att_navigation
        }

    private val backDoneButtonXml: Int
        get() = if (showDoneButton) R.layout.att_navigation_back_done else R.layout.att_navigation_back

    fun didSelectHelp(context: Context) {
        HelpDialogs.dialog.show(context, helpTextForCurrentState)
    }

    private val helpTextForCurrentState: String
        get() = AppJsEngineHolder.instance.jsEngine().peek("dhs-ccs-attendance", "helpText") as? String ?: "Help not available"

    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "isLoading")
    var isLoading: Boolean? = false
        set(value) {
            Log.d(TAG, "isLoading: $value")
            // A null from the script counts as not loading.
            busy = value ?: false
        }

    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "state")
    var jsState: String? = State.Initialising.name
        set(value) {
            // Null and repeated names are ignored, so the event is posted only on a real change;
            // valueOf throws for a name that matches no State.
            if (value != null && field != value) {
                field = value
                state = State.valueOf(value)
            }
        }

    @field:JsBinding(namespace = "dhs-ccs-attendance", path = "showDoneButton")
    var jsShowDoneButton: Boolean? = false
        set(value) {
            Log.d(TAG, "setJsShowDoneButton('$value')")
            showDoneButton = value ?: false
        }
}
