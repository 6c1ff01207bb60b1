/*
 * Exposes a receipt map supplied by the JavaScript layer to data binding. Each bindable getter
 * reads one key from receiptData when it is called, and falls back to an empty string or false
 * when the map is null, the key is absent or the value has another type. Setting receiptData
 * stores the map and raises a change notification. Setting button passes the button map to the
 * private handler, which supplies the label and handles clicks. A click dispatches the
 * handler-supplied method name to the JavaScript engine under the same context used by both
 * bindings.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import shared.app.core.childcare.attendance.BindingIds
import shared.app.base.lib.attendance.core.AttendanceJs as JsEngine
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class ReceiptViewModel : BaseObservable() {
    @get:Bindable
    private val providerName
        get() = receiptData?.get("providerName") as? String ?: ""

    @get:Bindable
    val buttonLabel
        get() = returnButton.getLabel()

    @get:Bindable
    val crn
        get() = receiptData?.get("crn") as? String ?: ""

    @get:Bindable
    val fullName
        get() = receiptData?.get("fullName") as? String ?: ""

    @get:Bindable
    val heading
        get() = receiptData?.get("heading") as? String ?: ""

    @get:Bindable
    @get:JvmName("getIsRaise")
    val isRaise
        get() = receiptData?.get("withdrawnDispute") as? Boolean ?: false

    @get:Bindable
    val nextSteps
        get() = receiptData?.get("message") as? String ?: ""

    @get:Bindable
    val number
        get() = receiptData?.get("number") as? String ?: ""

    // Bullet list of the reasons; a line break goes before every entry after the first one.
    @get:Bindable
    val reasons: String
        get() {
            @Suppress("UNCHECKED_CAST")
            val list = receiptData?.get("reasons") as? ArrayList<String>
            // For ["A", "B"] this builds "•   A\n•   B"; a null value or one that is not an
            // ArrayList yields an empty string.
            var text = ""
            if (list != null) {
                for ((index, reason) in list.withIndex()) {
                    if (index != 0) {
                        text += "\n"
                    }
                    text += "•   $reason"
                }
            }
            return text
        }

    @get:Bindable
    val timestamp
        get() = receiptData?.get("timestamp") as? String ?: ""

    @Bindable
    private val returnButton = ActionHandler()

    @get:Bindable
    val isSuccessful
        get() = receiptData?.get("isSuccessful") as? Boolean ?: false

    fun onButtonClick() {
        returnButton.onClick()
    }

    fun providerNotificationMessage() =
        "$providerName will be notified that the attendance details are incorrect."

    @JsBinding(context = "dhs-ccs-attendance", spec = "receipt")
    var receiptData: Map<String, Any?>? = null
        set(value) {
            field = value
            // The getters are computed, so reading them again after this notification returns
            // values from the new map.
            notifyPropertyChanged(BindingIds.receiptData)
        }

    @JsBinding(context = "dhs-ccs-attendance", spec = "receipt.returnToSummaryButton")
    var button: Map<String, Any?>? = null
        set(value) {
            field = value
            value?.let {
                returnButton.update(it) { jsMethod ->
                    JsEngine.instance().dispatchAction("dhs-ccs-attendance", jsMethod)
                }
            }
        }
}
