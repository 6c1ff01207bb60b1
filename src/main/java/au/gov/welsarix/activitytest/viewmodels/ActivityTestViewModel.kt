/*
 * Mirrors the activity test screen's state from the JavaScript module into data-binding
 * properties, and relays user actions back to it. The script engine writes values through the
 * JsBinding setters. Each one updates a bindable field, changes the private state, or posts an
 * event-bus message for a declaration, receipt or view transition. Changing state posts a
 * TransitionToViewEvent and re-evaluates navigationXml. That result also depends on
 * showDoneButton, so both setters notify it. Help text is read from the module on demand, not
 * stored.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.activitytest.State
import au.gov.welsarix.activitytest.events.ReceiptReceivedEvent
import au.gov.welsarix.activitytest.events.ShowDeclarationEvent
import au.gov.welsarix.activitytest.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.widget.HelpDialog

import au.gov.welsarix.activitytest.BR
import app.common.core.main.JsEngineHolder
import app.common.core.main.NavigationIds
import au.gov.welsarix.jscore.annotations.JsBinding

class ActivityTestViewModel : BaseObservable() {


    /**
     * Holds the last declaration received from the script, so that showDeclaration can post it
     * later. A null leaves it unchanged.
     */
    private var declaration: Map<String, String>? = null

    @Bindable
    var heading = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    @Bindable
    var busy = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    // The returned layout is derived from the current state; the stored value is not read.
    @Bindable
    var navigationXml = NavigationIds.empty
        get() {
            return when (state) {
                State.SUMMARY, State.CURRENT_ACTIVITIES, State.YOUR_CIRCUMSTANCES, State.PARTNERS_CIRCUMSTANCES, State.REVIEW_AND_SUBMIT -> getBackDoneButtonXml()
                State.ACTIVITY_DETAILS, State.REMOVE, State.CIRCUMSTANCE_DETAILS -> NavigationIds.detail
                State.RECEIPT -> NavigationIds.empty
                else -> NavigationIds.empty
            }
        }

    /**
     * Also notifies navigationXml, because summary-style states choose between back and done from
     * this flag.
     */
    private var showDoneButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showDoneButton)
            notifyPropertyChanged(BR.navigationXml)
        }

    /**
     * Each assignment posts a transition event with the new value before bindings re-read
     * navigationXml.
     */
    private var state: State = State.INITIALISING
        set(value) {
            field = value
            JsEngineHolder.eventBus().post(TransitionToViewEvent(field))
            notifyPropertyChanged(BR.navigationXml)
        }

    @JsBinding(context = "dhs-activity-test", spec = "isLoading")
    var progressVisible: Boolean? = false
        set(b) {
            // A null leaves busy unchanged.
            if (b == null) return
            busy = b
        }

    @JsBinding(context = "dhs-activity-test", spec = "state")
    var jsState: String? = state.name
        set(v: String?) {
            // Repeats of the current name are ignored, so no duplicate transition is posted.
            // State.valueOf throws IllegalArgumentException for a name not in State, before
            // anything changes. For example, "SUMMARY" while at INITIALISING sets state first,
            // which posts the event, and then records the name.
            if (v != null && jsState != v) {
                state = State.valueOf(v)
                field = v
            }

        }

    @JsBinding(context = "dhs-activity-test", spec = "showDeclaration")
    var declarationVisible: Boolean? = false
        set(visible) {
            if (visible == null) return
            // Only true does anything, and only after a declaration has been received.
            if (visible) {
                declaration?.let {
                    JsEngineHolder.eventBus().post(ShowDeclarationEvent(it))
                }
            }
        }

    @JsBinding(context = "dhs-activity-test", spec = "declaration")
    var jsDeclaration: Map<String, String>? = null
        set(m) {
            if (m == null) return
            declaration = m
        }

    @JsBinding(context = "dhs-activity-test", spec = "showDoneButton")
    var jsShowDoneButton: Boolean? = false
        set(show) {
            // A null from the script hides the done button.
            showDoneButton = show ?: false
        }

    private fun getBackDoneButtonXml() = if (showDoneButton) NavigationIds.done else NavigationIds.back

    @JsBinding(context = "dhs-activity-test", spec = "serviceHeading")
    var serviceHeading: String? = null
        set(s) {
            if (s == null) return
            heading = s
        }

    @JsBinding(context = "dhs-activity-test", spec = "receipt")
    var jsReceipt: Map<String, Any>? = null
        set(receiptJs) {
            if (receiptJs == null) return
            val receipt = ReceiptViewModel(receiptJs)

            // Listeners get the receipt first. Then a sticky history entry is posted, built from
            // the receipt's number, heading and timestamp, with an empty third field.
            JsEngineHolder.eventBus().post(ReceiptReceivedEvent(receipt))
            val historyReceipt = Receipt(receipt.receiptNumber, receipt.heading, "", receipt.timestamp)
            JsEngineHolder.eventBus().postSticky(HistoryEvent(historyReceipt))
        }

    private fun getHelpTextForCurrentState(): String {
        val peek = JsEngineHolder.bridge().peek("dhs-activity-test", "helpText") as? String
        // Falls back when the peeked value is missing or is not a string.
        return peek ?: "Help not available"
    }

    fun didSelectAdd() {
        JsEngineHolder.bridge().dispatchAction("dhs-activity-test", "didSelectAddActivity")
    }

    fun didSelectHelp(context: Context) {
        HelpDialog.show(context, getHelpTextForCurrentState())
    }

}
