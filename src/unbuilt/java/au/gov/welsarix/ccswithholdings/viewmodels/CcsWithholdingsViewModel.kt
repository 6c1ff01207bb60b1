/*
 * Holds the data-bound screen state for the withholdings flow, fed by properties that the
 * JavaScript bridge writes. Bridge writes to state and isLoading are handed to the UI coroutine
 * dispatcher. There, setState records the screen, picks its navigation layout and posts a
 * TransitionToViewEvent. The busy, heading and navigationXml setters notify bound views through
 * BindingIds. A declaration marked visible is turned into a ShowDeclarationEvent, and the stored
 * help text feeds the help dialog.
 */
package au.gov.welsarix.ccswithholdings.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.util.Log

import au.gov.welsarix.ccswithholdings.AppResources
import au.gov.welsarix.ccswithholdings.AppServices
import au.gov.welsarix.ccswithholdings.BindingIds
import au.gov.welsarix.ccswithholdings.State
import au.gov.welsarix.ccswithholdings.events.ShowDeclarationEvent
import au.gov.welsarix.ccswithholdings.events.TransitionToViewEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.HelpDialogs
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class CcsWithholdingsViewModel : BaseObservable() {

    companion object {
        private const val TAG = "CcsWithholdingsVM"
    }

    // the values below are data-bound
    @get:Bindable
    var busy: Boolean = false
        get() {
            return field
        }
        set(value) {
            field = value
            // Notifies bound views on every assignment, even when the new value equals the old
            // one.
            notifyPropertyChanged(BindingIds.busy)
        }

    private var declaration: Map<String, Any?>? = null
    /**
     * A null write leaves the previous declaration in place; a non-null one is remembered in
     * declaration before being inspected.
     */
    @JsBinding(bridge = "dhs-ccs-withholdings", property = "declaration")
    var jsDeclaration: Map<String, Any?>? = null
        set(value) {
            if (value != null) {
                this.declaration = value
                declaration?.let {
                    // Only an isVisible value equal to Boolean true posts the event; a missing
                    // key, false, or a non-Boolean value posts nothing.
                    if (it["isVisible"] == true) {
                        // When visible, all three keys must hold strings; a missing or non-string
                        // value makes the cast throw inside this setter.
                        val html: String = it.get("html") as String
                        val acceptAction: String = it.get("acceptAction") as String
                        val cancelAction: String = it.get("cancelAction") as String
                        ShowDeclarationEvent(html, acceptAction, cancelAction).post()
                    }
                }
            }
        }

    @JsBinding(bridge = "dhs-ccs-withholdings", property = "helpText")
    var jsHelpText: String? = null
        set(value) {
            if (value != null) {
                this.helpText = value
            }
        }

    @JsBinding(bridge = "dhs-ccs-withholdings", property = "serviceHeading")
    var serviceHeading: String? = null
        set(value) {
            if (value != null) {
                this.heading = value
            }
        }

    @get:Bindable
    var heading: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.heading)
        }

    @get:Bindable
    var navigationXml: Int = AppResources.NavigationIds.ccw_navigation
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.navigationXml)
        }

    /**
     * Last screen applied by setState; read only by getNavigationXmlForState.
     */
    private var state: State = State.INITIALISING

    private var helpText: String = ""

    @JsBinding(bridge = "dhs-ccs-withholdings", property = "state")
    var jsState: String? = State.INITIALISING.name
        set(value) {
            if (value != null) {
                Log.i(TAG, "state changed $value")
                // The switch runs on the UI dispatcher because it changes bound properties and
                // posts view events.
                launch(UI) {
                    setState(State.valueOf(value))
                }
            }
        }

    @JsBinding(bridge = "dhs-ccs-withholdings", property = "isLoading")
    var isLoading: Boolean? = false
        set(value) {
            // Ignores null and repeated values; starting from false, the writes false, true, true
            // launch only one UI update, which sets busy to true.
            if ((value != null) && (value != field)) {
                field = value
                launch(UI) {
                    busy = value
                }
            }
        }

    /**
     * State is assigned before getNavigationXmlForState reads it, so the navigation layout already
     * matches the new screen when the transition event is posted.
     */
    private fun setState(value: State) {
        this.state = value
        this.navigationXml = getNavigationXmlForState()
        AppServices.eventBus().post(TransitionToViewEvent(value))
    }

    /**
     * SUMMARY gets back-only navigation; UPDATE_WITHHOLDING, UPDATE_REASON and DISCLAIMER get
     * back-and-done; RECEIPT and any other state, such as INITIALISING, use the plain layout.
     */
    private fun getNavigationXmlForState(): Int {
        return when (this.state) {
            State.SUMMARY -> AppResources.NavigationIds.ccw_navigation_back
            State.UPDATE_WITHHOLDING -> AppResources.NavigationIds.ccw_navigation_back_done
            State.UPDATE_REASON -> AppResources.NavigationIds.ccw_navigation_back_done
            State.DISCLAIMER -> AppResources.NavigationIds.ccw_navigation_back_done
            State.RECEIPT -> AppResources.NavigationIds.ccw_navigation
            else -> AppResources.NavigationIds.ccw_navigation
        }
    }

    /**
     * Shows the help dialog with the help text currently stored in helpText.
     */
    fun didSelectHelp(context: Context) {
        HelpDialogs.show(context, helpText)
    }
}
