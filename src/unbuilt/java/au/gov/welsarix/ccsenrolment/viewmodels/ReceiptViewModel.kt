/*
 * Shows a receipt from a map that the JS layer binds into jsReceiptData. A non-null map is handed
 * to the UI thread, where it replaces receiptData and refreshes every bound property at once. Each
 * getter reads receiptData when called, so all of them show blank or false until the first map
 * arrives. A contact flag is true only when the receipt is successful and its value is non-empty.
 * The click handlers post call or email events on the app event bus.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.TextUtils
import au.gov.welsarix.ccsenrolment.AppComponent
import au.gov.welsarix.ccsenrolment.PropertyIds
import au.gov.welsarix.ccsenrolment.events.CallPhoneNumberEvent
import au.gov.welsarix.ccsenrolment.events.SendEmailEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ReceiptViewModel : BaseObservable() {

    private var receiptData: Map<String, Any?>? = null
        set(value) {
            field = value
            // The all-properties id refreshes every getter below, because none of them has its own
            // backing field or notification.
            notifyPropertyChanged(PropertyIds.all)
        }

    // The bound value is only forwarded to receiptData on the UI thread, not stored here.
    @JsBinding(context = "dhs-ccs-enrolment", spec = "receipt")
    var jsReceiptData: Map<String, Any?>? = null
        set(value) {
            // A null binding is ignored, so the previous receipt stays on screen.
            if (value != null) {
                launch(UI) { receiptData = value }
            }
        }

    @get:Bindable
    val heading: String
        get() = receiptData?.get("heading") as? String ?: ""

    @get:Bindable
    val number: String
        get() = receiptData?.get("number") as? String ?: ""

    @get:Bindable
    val timestamp: String
        get() = receiptData?.get("timestamp") as? String ?: ""

    @get:Bindable
    val isSuccessful: Boolean
        get() = (receiptData?.get("isSuccessful") as? Boolean) ?: false

    @get:Bindable
    val message: String
        get() = receiptData?.get("message") as? String ?: ""

    @get:Bindable
    val isPhoneNumberAvailable: Boolean
        get() = isSuccessful && !TextUtils.isEmpty(phoneNumber)

    @get:Bindable
    val phoneNumber: String?
        get() = receiptData?.get("phoneNumber") as? String

    @get:Bindable
    val isEmailAddressAvailable: Boolean
        get() = isSuccessful && !TextUtils.isEmpty(emailAddress)

    @get:Bindable
    val emailAddress: String?
        get() = receiptData?.get("emailAddress") as? String

    @get:Bindable
    val isMobileNumberAvailable: Boolean
        get() = isSuccessful && !TextUtils.isEmpty(mobileNumber)

    @get:Bindable
    val mobileNumber: String?
        get() = receiptData?.get("mobileNumber") as? String

    fun onClickPhone() {
        // This does not check isSuccessful, so a String number is posted even when the receipt
        // failed.
        phoneNumber?.let {
            AppComponent.eventBus().post(CallPhoneNumberEvent(it))
        }
    }

    fun onClickEmail() {
        emailAddress?.let {
            AppComponent.eventBus().post(SendEmailEvent(it))
        }
    }

    /**
     * A mobile number uses the same call event as the phone number.
     */
    fun onClickMobile() {
        mobileNumber?.let {
            AppComponent.eventBus().post(CallPhoneNumberEvent(it))
        }
    }
}
