/*
 * Holds a receipt map pushed from the JS engine and exposes its fields to data binding as typed
 * properties with defaults. Taps on the email, mobile or phone contact post events on the app
 * event bus. The data arrives through the jsReceiptData setter, which ignores null and switches to
 * the Main dispatcher to assign receiptData. That assignment then notifies every binding at once.
 * Each availability flag needs both a successful receipt and a non-empty contact value.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.lib.sellanor.enrolment.events.CallPhoneNumberEvent
import au.gov.welsarix.lib.sellanor.enrolment.events.SendEmailEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.module.res.BindingIds
import app.shared.core.lib.enrolment.feature.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("unused")
class ReceiptViewModel : BaseObservable() {
    /**
     * Every bindable getter reads this map on each call without caching, so the single
     * notification in the setter refreshes all of them.
     */
    private var receiptData: Map<String, Any?>? = null
        set(value) {
            field = value

            // Notify various properties of change
            notifyPropertyChanged(BindingIds._all)
        }

    /**
     * A missing key or a non-Boolean value, such as the string "true", yields false through the
     * safe cast.
     */
    @get:Bindable
    val isSuccessful: Boolean
        get() = receiptData?.get("isSuccessful") as? Boolean ?: false

    @get:Bindable
    val heading: String
        get() = receiptData?.get("heading") as? String ?: ""

    @get:Bindable
    val message: String
        get() = receiptData?.get("message") as? String ?: ""

    @get:Bindable
    val timestamp: String
        get() = receiptData?.get("timestamp") as? String ?: ""

    @get:Bindable
    val number: String
        get() = receiptData?.get("number") as? String ?: ""

    @get:Bindable
    val emailAddress: String?
        get() = receiptData?.get("emailAddress") as? String

    /**
     * Example: a null or empty address gives false, and so does a real address when isSuccessful
     * is false.
     */
    @get:Bindable
    val isEmailAddressAvailable: Boolean
        get() = isSuccessful && !TextUtils.isEmpty(emailAddress)

    @get:Bindable
    val mobileNumber: String?
        get() = receiptData?.get("mobileNumber") as? String

    @get:Bindable
    val isMobileNumberAvailable: Boolean
        get() = isSuccessful && !TextUtils.isEmpty(mobileNumber)

    @get:Bindable
    val phoneNumber: String?
        get() = receiptData?.get("phoneNumber") as? String

    @get:Bindable
    val isPhoneNumberAvailable: Boolean
        get() = isSuccessful && !TextUtils.isEmpty(phoneNumber)

    // JS bindings

    @JsBinding(context = "dhs-ccs-enrolment", spec = "receipt")
    var jsReceiptData: Map<String, Any?>? = null
        get() = field
        set(obj) {
            // A null push is ignored, so the previous receipt stays bound.
            obj ?: return

            // Assigned on Main because the setter's notification updates views; the launch is
            // asynchronous, so bindings change after this setter returns.
            GlobalScope.launch(Dispatchers.Main) { receiptData = obj }
        }

    // Listeners

    fun onClickEmail() {
        // Only null is skipped; an empty address would still be posted.
        emailAddress?.let {
            AppServices.eventBus().post(SendEmailEvent(it))
        }
    }

    fun onClickMobile() {
        // Mobile and phone taps both post a CallPhoneNumberEvent.
        mobileNumber?.let {
            AppServices.eventBus().post(CallPhoneNumberEvent(it))
        }
    }

    fun onClickPhone() {
        phoneNumber?.let {
            AppServices.eventBus().post(CallPhoneNumberEvent(it))
        }
    }
}
