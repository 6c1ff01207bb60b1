/*
 * Backs a receipt screen with values pushed from the dhs-ccs-attendance JS module through two
 * JsBinding properties. The receipt getters read receiptData with safe casts and fall back to an
 * empty string or false, so they can be called before any data arrives. The button binding
 * configures returnButton with a callback that dispatches the given JS method back to the same
 * module, and onButtonClick and getButtonLabel go through that ButtonState.
 */
package au.gov.welsarix.ccsattendance.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccsattendance.AppJsEngineHolder
import au.gov.welsarix.ccsattendance.PropertyIds
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.widget.button.ButtonState

class ReceiptViewModel : BaseObservable() {

    @JsBinding(module = "dhs-ccs-attendance", method = "receipt")
    var receiptData: Map<String, Any?>? = null
        set(value) {
            field = value
            // Only this one id is notified when the whole map is replaced.
            notifyPropertyChanged(PropertyIds.receiptData)
        }

    @JsBinding(module = "dhs-ccs-attendance", method = "receipt.returnToSummaryButton")
    var button: Map<String, Any?>? = null
        set(value) {
            field = value
            // A null config leaves the earlier binding on returnButton unchanged.
            value?.let {
                // Dispatches the button's JS action when it is clicked
                returnButton.bind(it) { jsMethod ->
                    AppJsEngineHolder.Companion.jsEngine().dispatchAction("dhs-ccs-attendance", jsMethod)
                }
            }
        }

    @Bindable
    private var returnButton = ButtonState()

    @Bindable
    fun getReasons(): String {
        @Suppress("UNCHECKED_CAST")
        val reasons = receiptData?.get("reasons") as? ArrayList<String>
        // Example: ["A", "B"] gives "•   A\n•   B" with no trailing newline; a value that is not
        // an ArrayList, even another List, gives an empty string.
        var reasonString = ""
        reasons?.let { it ->
            for (s in it) {
                if (reasonString.isNotEmpty()) reasonString += "\n"
                reasonString += "\u2022   " + s
            }
        }
        return reasonString
    }

    @Bindable
    fun getTimestamp() = receiptData?.get("timestamp") as? String ?: ""

    @Bindable
    private fun getProviderName() = receiptData?.get("providerName") as? String ?: ""

    /**
     * With no provider name the sentence starts with a space.
     */
    fun providerNotificationMessage() : String = getProviderName() + " will be notified that the attendance details are incorrect."

    @Bindable
    fun getNumber()= receiptData?.get("number") as? String ?: ""

    @Bindable
    fun isSuccessful() = receiptData?.get("isSuccessful") as? Boolean ?: false

    @Bindable
    fun getFullName() = receiptData?.get("fullName") as? String ?: ""

    @Bindable
    fun getHeading() = receiptData?.get("heading") as? String ?: ""

    @Bindable
    fun getCrn() = receiptData?.get("crn") as? String ?: ""

    @Bindable
    fun getIsRaise() = receiptData?.get("withdrawnDispute") as? Boolean ?: false

    @Bindable
    fun getNextSteps() = receiptData?.get("message") as? String ?: ""

    /**
     * Forwards the click to returnButton, which was given the dispatch callback in the button
     * setter.
     */
    fun onButtonClick() {
        returnButton.click()
    }

    @Bindable
    fun getButtonLabel(): String = returnButton.label()
}
