package au.gov.welsarix.lib.sellanor.withholdings.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.common.core.childcare.subsidy.BR as BindingIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Models the state of the Receipt screen.
 */
class ReceiptViewModel : BaseObservable() {

    /**
     * Stays false until JS posts a value.
     */
    @Bindable
    var success = false

    /** Bound from JS; posts the value to [success] on the main thread. */
    @JsBinding(context = "dhs-ccs-withholdings", spec = "receipt.isSuccessful")
    var jsSuccessful = false
        set(value) {
            // Posting to Main defers the update. The value reaches [success] only when this block
            // runs, so a read made straight after setting still sees the old one. Repeated sets
            // run in the order they were posted.
            GlobalScope.launch(Dispatchers.Main) {
                success = value
                // Assign before notifying, so bound views read the new value when they refresh.
                notifyPropertyChanged(BindingIds.success)
            }
        }

    /** The heading, can be any string */
    @Bindable
    var heading = ""

    /** Bound from JS; posts the value to [heading] on the main thread. */
    @JsBinding(context = "dhs-ccs-withholdings", spec = "receipt.heading")
    var jsHeading = ""
        set(value) {
            GlobalScope.launch(Dispatchers.Main) {
                heading = value
                notifyPropertyChanged(BindingIds.heading)
            }
        }

    /** The Receipt number */
    @Bindable
    var number = ""

    /** Bound from JS; posts the value to [number] on the main thread. */
    @JsBinding(context = "dhs-ccs-withholdings", spec = "receipt.number")
    var jsNumber = ""
        set(value) {
            GlobalScope.launch(Dispatchers.Main) {
                number = value
                notifyPropertyChanged(BindingIds.number)
            }
        }

    /**
     * Kept as the string JS sends, unparsed.
     */
    @Bindable
    var timestamp = ""

    /** Bound from JS; posts the value to [timestamp] on the main thread. */
    @JsBinding(context = "dhs-ccs-withholdings", spec = "receipt.timestamp")
    var jsTimestamp = ""
        set(value) {
            GlobalScope.launch(Dispatchers.Main) {
                timestamp = value
                notifyPropertyChanged(BindingIds.timestamp)
            }
        }
}
