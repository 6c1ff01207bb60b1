/*
 * Exposes the enrolment screen to data binding, driven by values that a JavaScript context pushes
 * in through @JsBinding properties. Each JS setter ignores null and launches its update on the
 * main thread. A state name pushed in becomes a State, which chooses the navigation layout and
 * posts a TransitionToViewEvent on the app bus. The done-button flag also feeds into that layout
 * choice. Construction calls AppServices.services.init().
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import au.gov.welsarix.lib.sellanor.enrolment.State
import au.gov.welsarix.lib.sellanor.enrolment.events.TransitionToViewEvent
import au.gov.welsarix.widget.HelpDialog
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.module.res.BindingIds
import app.shared.core.module.res.NavigationIds
import app.shared.core.module.res.services.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CcsEnrolmentViewModel : BaseObservable() {

    //region Bindable
    @get:androidx.databinding.Bindable
    var busy: Boolean = false
        set(value) {
            // The field is stored before the notify call, so bound views read the new value.
            field = value
            notifyPropertyChanged(BindingIds.busy)
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "serviceHeading")
    var jsHeading: String? = null
        set(value) {
            // A null push is ignored, and so is a value equal to the current one, which skips
            // redundant UI updates.
            value?.also {
                if(it != field) {
                    field = it
                    // heading is bindable, so it is assigned on the main thread.
                    GlobalScope.launch(Dispatchers.Main) { heading = it }
                }
            }
        }

    /**
     * This only matters in ENROLMENT_SUMMARY, where it switches the navigation to doneNavigation.
     */
    private var showDoneButton = false

    @get:androidx.databinding.Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.heading)
        }

    @get:androidx.databinding.Bindable
    var navigationXml: Int = NavigationIds.defaultNavigation
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.navigationXml)
        }
    //endregion

    private var state = State.INITIALISING

    //region Bindable 2
    @get:androidx.databinding.Bindable
    val help = HelpViewModel()
    //endregion

    init {
        //Make sure our services are set up
        AppServices.services.init()
    }

    //region JS State
    // Only pushed from JS; the stored value keeps the initial state name
    @JsBinding(context = "dhs-ccs-enrolment", spec = "state")
    var jsState: String? = state.name
        set(value) {
            value?.also {
                // State.valueOf throws IllegalArgumentException inside this coroutine when the
                // name matches no constant.
                GlobalScope.launch(Dispatchers.Main) { setState(State.valueOf(it)) }
            }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "isLoading")
    var isLoading: Boolean? = false
        set(value) {
            // Only a value that differs from the last one reaches busy. For example, pushing true
            // twice updates busy once.
            value?.also {
                if(it != field) {
                    field = it
                    GlobalScope.launch(Dispatchers.Main) { busy = it }
                }
            }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "showDoneButton")
    var jsShowDoneButton: Boolean? = false
        set(value) {
            value?.also {
                // setShowDoneButton recomputes navigationXml at once, so the layout tracks the
                // flag even without a state change.
                GlobalScope.launch(Dispatchers.Main) { setShowDoneButton(it) }
            }
        }
    //endregion

    private fun getHelpTextForCurrentState(): String
            = (AppServices.services.store().peek("dhs-ccs-enrolment", "helpText") as? String) ?: "Help not available"

    /**
     * INITIALISING and RECEIPT fall to the else branch and get defaultNavigation. REASON always
     * gets doneNavigation.
     */
    private fun getNavigationXmlForState(): Int
        = when(state) {
            State.CHILD_SELECTION -> NavigationIds.standardNavigation
            State.SUMMARY -> NavigationIds.standardNavigation
            // ENROLMENT_SUMMARY with showDoneButton true gives doneNavigation, and with false
            // gives standardNavigation.
            State.ENROLMENT_SUMMARY -> if(showDoneButton) { NavigationIds.doneNavigation } else { NavigationIds.standardNavigation }
            State.CONFIRM_SESSIONS -> NavigationIds.standardNavigation
            State.REASON -> NavigationIds.doneNavigation
            else -> NavigationIds.defaultNavigation
        }

    private fun setShowDoneButton(value: Boolean) {
        showDoneButton = value
        navigationXml = getNavigationXmlForState()
    }

    private fun setState(value: State) {
        // state must be assigned first, because getNavigationXmlForState reads it. Navigation is
        // also updated before the event is posted, so listeners see the new layout.
        state = value
        navigationXml = getNavigationXmlForState()
        AppServices.services.bus().post(TransitionToViewEvent(value))
    }

    /**
     * The help text is read from the store key helpText at the time of the call. A missing or
     * non-String value shows "Help not available".
     */
    fun didSelectHelp(context: Context) {
        HelpDialog.show(context, getHelpTextForCurrentState())
    }

    companion object {
        private const val TAG = "CcsEnrolmentVM"
    }
}
