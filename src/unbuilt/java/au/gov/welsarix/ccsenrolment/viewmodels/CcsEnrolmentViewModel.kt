/*
 * Exposes the enrolment screen's state to data binding, fed by values the JavaScript side writes
 * into the JsBinding properties. Each binding setter moves its work onto the UI thread with
 * launch(UI) before touching the bindable fields, which notify the layout through their BR ids.
 * The current State and the done-button flag together pick the navigation layout resource. Each
 * state change also posts a TransitionToViewEvent on the app event bus. Help text is read from the
 * shared store only when help is requested.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.util.Log
import au.gov.welsarix.ccsenrolment.AppComponent
import au.gov.welsarix.ccsenrolment.BR
import au.gov.welsarix.ccsenrolment.R
import au.gov.welsarix.ccsenrolment.State
import au.gov.welsarix.ccsenrolment.events.TransitionToViewEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.HelpDialogs
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class CcsEnrolmentViewModel : BaseObservable() {
    companion object {
        private const val TAG = "CcsEnrolmentVM"
    }

    @Bindable
    var busy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    @JsBinding(target = "dhs-ccs-enrolment", name = "serviceHeading")
    var jsHeading: String? = null
        set(value) {
            // Null values and repeats are dropped, so the UI coroutine runs only when the heading
            // really changes.
            if (value != null && value != field) {
                field = value
                launch(UI) { heading = value }
            }
        }

    private var showDoneButton: Boolean = false

    @Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @Bindable
    var navigationXml: Int = R.navigation.cen_navigation
        set(value) {
            field = value
            notifyPropertyChanged(BR.navigationXml)
        }

    private var state: State = State.INITIALISING

    @Bindable
    val help: HelpViewModel = HelpViewModel()

    init {
        AppComponent.component.initialise()
    }

    @JsBinding(target = "dhs-ccs-enrolment", name = "state")
    var jsState: String? = State.INITIALISING.name
        set(value) {
            if (value != null) {
                Log.i(TAG, "state changed %s".format(value))
                // State.valueOf throws IllegalArgumentException if the string matches no State
                // constant name.
                launch(UI) { setState(State.valueOf(value)) }
            }
        }

    @JsBinding(target = "dhs-ccs-enrolment", name = "isLoading")
    var isLoading: Boolean? = false
        set(value) {
            if (value != null && value != field) {
                field = value
                launch(UI) { busy = value }
            }
        }

    @JsBinding(target = "dhs-ccs-enrolment", name = "showDoneButton")
    var jsShowDoneButton: Boolean? = false
        set(value) {
            // Repeats are not filtered here, so every write recomputes the navigation layout.
            if (value != null) { launch(UI) { setShowDoneButton(value) } }
        }

    private fun setShowDoneButton(value: Boolean) {
        this.showDoneButton = value
        navigationXml = getNavigationXmlForState()
    }

    private fun setState(value: State) {
        this.state = value
        // The layout is set before the event is posted, so bus listeners already see the new
        // layout.
        navigationXml = getNavigationXmlForState()
        AppComponent.component.eventBus().post(TransitionToViewEvent(value))
     }

    /**
     * For example, ENROLMENT_SUMMARY with showDoneButton true gives the back-and-done layout,
     * while INITIALISING and RECEIPT fall through to the plain layout.
     */
    private fun getNavigationXmlForState(): Int {
        return when (state) {
            State.CHILD_SELECTION -> R.navigation.cen_navigation_back
            State.SUMMARY -> R.navigation.cen_navigation_back
            State.ENROLMENT_SUMMARY -> if (showDoneButton) R.navigation.cen_navigation_back_done else R.navigation.cen_navigation_back

            State.CONFIRM_SESSIONS -> R.navigation.cen_navigation_back
            State.REASON -> R.navigation.cen_navigation_back_done
            else -> R.navigation.cen_navigation
        }
    }

    fun didSelectHelp(context: Context) {
        HelpDialogs.show(context, getHelpTextForCurrentState())
    }

    /**
     * Falls back to a fixed message when the store has no helpText or holds a non-String value
     * there.
     */
    private fun getHelpTextForCurrentState() = AppComponent.component.store().peek("dhs-ccs-enrolment", "helpText") as? String ?: "Help not available"

}
