/*
 * Holds bindable dashboard data for Android data binding and takes values from the
 * "dhs-ccs-dashboard" JS service through JsBinding setters, which forward into heading,
 * progressVisible and the private state. A change of state picks the navigation layout and then
 * posts a TransitionToViewEvent on the app event bus. Help text is read from the same JS service
 * each time help is selected.
 */
package au.gov.welsarix.ccsdashboard.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable

import au.gov.welsarix.ccsdashboard.AppServices
import au.gov.welsarix.ccsdashboard.PropertyIds
import au.gov.welsarix.ccsdashboard.R
import au.gov.welsarix.ccsdashboard.State
import au.gov.welsarix.ccsdashboard.events.TransitionToViewEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.HelpDialogs

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

/**
 * Data for the CCS Dashboard.
 */
class CcsDashboardViewModel : BaseObservable() {

    /**
     * This is the last state applied. It is null until the first JS state arrives, so the first
     * non-null value always counts as a change.
     */
    private var state: State? = null

    @Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.heading)
        }

    @Bindable
    var navigationXml: Int = R.layout.cdb_navigation_empty
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.navigationXml)
        }
        
    @Bindable
    var progressVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(PropertyIds.progressVisible)
        }

    // The JS-bound setters forward to the bindable properties instead of storing the value.
    @JsBinding(service = "dhs-ccs-dashboard", property = "serviceHeading")
    var jsHeading: String? = null
        set(value) {
            // A null from JS clears the heading to an empty string rather than leaving it
            // unchanged.
            heading = value ?: ""
        }

    @JsBinding(service = "dhs-ccs-dashboard", property = "isLoading")
    var jsProgressVisible: Boolean? = false
        set(value) {
            // The assignment is dispatched to the Android main thread, so the bindable change and
            // its notification happen there. A null value reads as hidden.
            launch(UI) {
                progressVisible = value ?: false
            }
        }

    @JsBinding(service = "dhs-ccs-dashboard", property = "state")
    var jsState: String? = State.INITIALISING.name
        set(value) {
            // Null is ignored. A non-null string must match a State constant name exactly, or
            // State.valueOf throws inside the launched coroutine.
            if (value != null) launch(UI) {
                setState(State.valueOf(value))
            }
        }

    private fun setState(value: State?) {
        // Repeating the current state does nothing, so no duplicate TransitionToViewEvent is
        // posted. The navigation layout is updated before the event goes out.
        if (value != null && value != state) {
            state = value
            navigationXml = getNavigationXmlForState(value)
            AppServices.eventBus().post(TransitionToViewEvent(value))
        }
    }

    /**
     * Only SUMMARY, CHILD_DETAILS and SUBSIDY_BREAKDOWN map to cdb_navigation_back. Every other
     * state, and null, maps to cdb_navigation_empty.
     */
    private fun getNavigationXmlForState(state: State?): Int = when (state) {
        State.SUMMARY -> R.layout.cdb_navigation_back
        State.CHILD_DETAILS -> R.layout.cdb_navigation_back
        State.SUBSIDY_BREAKDOWN -> R.layout.cdb_navigation_back
        else -> R.layout.cdb_navigation_empty
    }

    fun didSelectHelp(context: Context) {
        HelpDialogs.show(context, getHelpTextForCurrentState())
    }

    /**
     * The text is peeked from the JS service at the moment of the call. A missing or non-String
     * value falls back to the fixed message.
     */
    private fun getHelpTextForCurrentState(): String {
        val helpText = AppServices.jsCore().peek("dhs-ccs-dashboard", "helpText") as? String
        return helpText ?: "Help not available"
    }

}
