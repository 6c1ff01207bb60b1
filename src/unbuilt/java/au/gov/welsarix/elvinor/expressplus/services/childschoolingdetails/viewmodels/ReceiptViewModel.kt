/*
 * Holds receipt screen state pushed from the JS side of the child-schooling flow and exposes it to
 * data binding. Each JS-annotated property only forwards its value to a matching bindable
 * property. That property's setter stores the value and raises a change notification. Derived
 * getters such as heading colour and warning visibility are recomputed from the stored values on
 * every read, and button actions go back through the bridge's action dispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import annotations.JsFieldDescription
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.ChildSchoolingBridge
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptViewModel(private val context: Context) : BaseObservable() {

    /**
     * The setter writes through to description; this property's own backing field is never
     * assigned, so reading it returns null.
     */
    @JsFieldDescription(context = "dhs-child-schooling", spec = "stateVm.description")
    var descriptionJs:String? = null
        set(value) { description = value }
    @Bindable
    var description: String? = null
        set(value) {
            field = value
            // Two change notifications are raised here; a bound view re-reads a getter only when
            // its id is notified.
            notifyPropertyChanged(137)
            notifyPropertyChanged(139)
        }

    /**
     * Visibility of the description field
     */
    @get:Bindable
    val isDescriptionVisible: Boolean
        get() = ! TextUtils.isEmpty(description)

    @JsFieldDescription(context="dhs-child-schooling", spec ="stateVm.heading")
    var headingJs:String? = null
        set(value) { heading = value }
    @Bindable
    var heading: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(216)
        }

    /**
     * Colour of the background of the heading
     */
    @get:Bindable
    val headingColour: Int
        get() = when (outcome) {
            "SUCCESS" ->
                ContextCompat.getColor(context, R.color.dhs_successful_receipt_heading_background)

            "HANDOFF" ->
                ContextCompat.getColor(context, R.color.dhs_further_action_receipt_heading_background)

            else ->
                ContextCompat.getColor(context, R.color.dhs_unsuccessful_receipt_heading_background)
        }

    /**
     * Outcome drives headingColour and isWarningVisible: only the exact strings SUCCESS or HANDOFF
     * pick the success or further-action colour, and anything else, null included, gives the
     * unsuccessful colour and hides the warning.
     */
    @JsFieldDescription(context = "dhs-child-schooling", spec = "stateVm.outcome")
    var outcomeJs: String? = null
        set(value) { outcome = value }
    @Bindable
    var outcome: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(339)
        }

    /**
     * Should the warning be visible
     */
    @get:Bindable
    val isWarningVisible: Boolean
        get() = "HANDOFF" == outcome

    @Bindable
    var nextStepsButton: ButtonModel = ButtonModel()
    @JsFieldDescription(context = "dhs-child-schooling", spec = "stateVm.nextStepsButton")
    var nextStepsButtonJs: Map<String, Any>? = null
        set(value) {
            // A null map is ignored, leaving the existing button model unchanged.
            value ?: return

            // The button model is updated in place rather than replaced, and its actions are
            // dispatched under the dhs-child-schooling context.
            nextStepsButton.update(value) { action ->
                ChildSchoolingBridge.getActionDispatcher().dispatchAction("dhs-child-schooling", action) }
        }

    @JsFieldDescription(context = "dhs-child-schooling", spec = "stateVm.id")
    var idJs: String? = null
        set(value) { id = value }
    @Bindable
    var id: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(239)
        }

    @JsFieldDescription(context = "dhs-child-schooling", spec = "stateVm.timestamp")
    var timestampJs: String? = null
        set(value) { timestamp = value }
    @Bindable
    var timestamp: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(520)
        }
}
