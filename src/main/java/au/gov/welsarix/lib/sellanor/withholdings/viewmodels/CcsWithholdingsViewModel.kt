/*
 * Carries values from the dhs-ccs-withholdings script context into data-bound UI properties.
 * Fields marked with JsBinding receive script values. Their setters drop nulls and pass the values
 * on to the bindable heading, busy and navigationXml properties, to a stored help text, or to
 * events. A state name from the script is converted to a State on the main thread; that step picks
 * the navigation bar layout and posts a TransitionToViewEvent. A visible declaration becomes a
 * ShowDeclarationEvent, and didSelectHelp shows the most recent help text received.
 */
package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.lib.sellanor.withholdings.State
import au.gov.welsarix.lib.sellanor.withholdings.events.ShowDeclarationEvent
import au.gov.welsarix.lib.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.widget.HelpDialog

import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR
import app.common.core.lib.module.R
import app.common.core.lib.module.services.JsContextProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CcsWithholdingsViewModel : BaseObservable() {
    companion object {
        private const val TAG = "CcsWithholdingsVM"
    }

    /**
     * Notifies the binding on every assignment, even when the value has not changed; isLoading
     * filters out repeats before it reaches this property.
     */
    @Bindable
    var busy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    /**
     * Holds the last non-null declaration map received, whether or not it was visible.
     */
    private var declaration: Map<String, Any>? = null

    @JsBinding(context = "dhs-ccs-withholdings", spec = "declaration")
    var jsDeclaration: Map<String, Any>? = null
        set(value) {
            // A null from the script leaves the stored declaration and the UI unchanged.
            value ?: return
            declaration = value
            value?.let {
                // Only an exact Boolean true shows the declaration; a missing key or any other
                // value posts nothing.
                if (it["isVisible"] == true) {
                    // Each of these casts throws if its key is missing or holds a value that is
                    // not a string.
                    val html = it["html"] as String
                    val acceptAction = it["acceptAction"] as String
                    val cancelAction = it["cancelAction"] as String

                    ShowDeclarationEvent(html, acceptAction, cancelAction).post()
                }
            }
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "helpText")
    var jsHelpText: String? = null
        set(value) {
            // Nulls are dropped, so the help dialog keeps the last text received.
            value?.let { helpText = it }
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "serviceHeading")
    var serviceHeading: String? = null
        set(value) {
            // Copies the script's heading into the bindable heading so the layout refreshes.
            value?.let { heading = it }
        }

    @Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @Bindable
    var navigationXml = R.layout.ccs_navigation_bar
        set(value) {
            field = value
            notifyPropertyChanged(BR.navigationXml)
        }

    /**
     * Read by getNavigationXmlForState and changed only through setState.
     */
    private var state = State.INITIALISING
    private var helpText: String = ""

    @JsBinding(context = "dhs-ccs-withholdings", spec = "state")
    var jsState: String? = State.INITIALISING.name
        set(value) {
            value?.let {
                // Moves to the main dispatcher because setState changes a bound property and posts
                // a UI event.
                GlobalScope.launch(Dispatchers.Main) {
                    // valueOf throws for a name that is not a State constant.
                    setState(State.valueOf(it))
                }
            }
        }

    @JsBinding(context = "dhs-ccs-withholdings", spec = "isLoading")
    var isLoading: Boolean? = false
        set(value) {
            value?.let {
                // Repeated values are ignored, so busy changes only when loading flips; for
                // example, false, true, true leads to one update.
                if (it != field) {
                    field = it
                    GlobalScope.launch(Dispatchers.Main) {
                        busy = it
                    }
                }
            }
        }

    private fun getNavigationXmlForState(): Int {
        // For example, SUMMARY gives the summary bar, UPDATE_REASON gives the update bar, and
        // RECEIPT, INITIALISING or any other state gives the default bar.
        return when (state) {
            State.SUMMARY -> R.layout.ccs_navigation_bar_summary
            State.UPDATE_WITHHOLDING, State.UPDATE_REASON, State.DISCLAIMER -> R.layout.ccs_navigation_bar_update
            State.RECEIPT -> R.layout.ccs_navigation_bar
            else -> R.layout.ccs_navigation_bar
        }
    }

    private fun setState(value: State) {
        // state must be assigned first because getNavigationXmlForState reads the field, not the
        // argument.
        state = value
        navigationXml = getNavigationXmlForState()
        JsContextProvider.getEventBus().post(TransitionToViewEvent(value))
    }

    fun didSelectHelp(context: Context) {
        // Shows an empty string until the script has supplied help text.
        HelpDialog.show(context, helpText)
    }
}
