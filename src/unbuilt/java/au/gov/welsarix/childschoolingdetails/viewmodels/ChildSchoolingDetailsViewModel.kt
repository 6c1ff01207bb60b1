package au.gov.welsarix.childschoolingdetails.viewmodels

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.childschoolingdetails.State
import au.gov.welsarix.childschoolingdetails.events.ReceiptReceivedEvent
import au.gov.welsarix.childschoolingdetails.events.ShowDeclarationEvent
import au.gov.welsarix.childschoolingdetails.events.TransitionToViewEvent
import au.gov.welsarix.widget.BsHelpDialog as HelpDialog

import app.common.core.main.JsEngineHolder
import au.gov.welsarix.childschoolingdetails.BR
import au.gov.welsarix.childschoolingdetails.R
import au.gov.welsarix.jscore.annotations.JsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChildSchoolingDetailsViewModel : BaseObservable() {
    private val tag = "CSD_ViewModel"

    @Bindable
    val help = HelpViewModel()

    @Bindable
    @JsBinding(context = "dhs-child-schooling", spec = "loading")
    var progressVisible: Boolean? = false
            set(value) {
                // A null from the binding is stored as false, so the field never holds null.
                field = value ?: false
                val message = "progressVisible: $value"
                notifyPropertyChanged(BR.progressVisible)
            }

    @JsBinding(context = "dhs-child-schooling", spec = "showReceipt")
    var receiptVisible = false
            set(newValue) {
                field = newValue

                // set before notify
                notifyPropertyChanged(BR.receiptVisible)

                // The event carries whatever receiptData holds at this moment, so it can be null
                // if the receipt is not yet bound.
                if (newValue) {
                    ReceiptReceivedEvent(receiptData).post()
                }
            }

    @Bindable
    @JsBinding(context = "dhs-child-schooling")
    var state: String = State.INITIALISING.name
            set(value) {
                field = value

                val message = "state changed $value"

                // Posting and notifications run on the main thread. State.valueOf throws there if
                // the string names no State.
                GlobalScope.launch(Dispatchers.Main) {
                    TransitionToViewEvent(State.valueOf(value)).post()
                    // navigationXml is derived from state, so it is re-notified whenever state
                    // changes.
                    notifyPropertyChanged(BR.navigationXml)
                    notifyPropertyChanged(BR.receiptVisible)
                    notifyPropertyChanged(BR.state)
                }
            }

    @JsBinding(context = "dhs-child-schooling", spec = "serviceHeading")
    @Bindable
    var heading: String? = null

    @JsBinding(context = "dhs-child-schooling", spec = "receipt")
    var receiptData: Map<String, Any?>? = null

    @JsBinding(context = "dhs-child-schooling", spec = "declaration")
    @Bindable
    var declaration: Map<String, Any>? = null
        set(value) {
            // The declaration is only forwarded as an event; the property keeps its initial value.
            run {
                // isVisible must be present and Boolean; a missing key or another type throws.
                if (value != null && value["isVisible"] as Boolean) {
                    JsEngineHolder.eventBus().postSticky(ShowDeclarationEvent(value))
                }
            }
        }

    private fun getHelpTextForCurrentState(): String {
        // Falls back to a fixed message when the engine has no String helpText.
        return JsEngineHolder.engine().peek("dhs-child-schooling", "helpText") as? String ?: "Help not available"
    }

    fun didSelectHelp(context: Context) {
        HelpDialog.show(context, getHelpTextForCurrentState())
    }

    @get:Bindable
    val navigationXml: Int
        get() {
            // A visible receipt wins over state. The four form states share one graph, and any
            // other state, including INITIALISING, selects a child.
            return when {
                receiptVisible -> R.xml.clr_receipt_navigation
                state == State.STUDY_LEVEL.name -> R.xml.clr_form_navigation
                state == State.COURSE_DETAILS.name -> R.xml.clr_form_navigation
                state == State.RECEIPT.name -> R.xml.clr_form_navigation
                state == State.NEXT_STEPS.name -> R.xml.clr_form_navigation
                else -> R.xml.clr_select_child_navigation
            }
        }
}
