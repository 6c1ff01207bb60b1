/*
 * Exposes fields of a receipt map pushed from the JavaScript layer as bindable strings and a flag,
 * each read live from the stored map.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds
import au.gov.welsarix.jscore.annotations.JsBinding

/**
 * This view model is just a wrapper around the JavaScript data model.
 */
class ReceiptViewModel : BaseObservable() {
    @JsBinding(context = "dhs-ccs-cta", spec = "receipt")
    var receiptData: Map<String, Any>? = null
        set(value) {
            // Null is stored too, after which every getter returns its default. The getters never
            // notify, so this RECEIPT notification is the only signal bound views receive.
            field = value
            notifyPropertyChanged(BindingIds.RECEIPT)
        }

    @get:Bindable
    val heading: String
        get() = receiptData?.get("heading") as? String ?: ""

    /**
     * A non-Boolean value, such as the string "true", yields false.
     */
    @get:Bindable
    val isSuccessful: Boolean
        get() = receiptData?.get("isSuccessful") as? Boolean ?: false

    @get:Bindable
    val claimId: String
        get() = receiptData?.get("claimId") as? String ?: ""

    @get:Bindable
    val crn: String
        get() = receiptData?.get("crn") as? String ?: ""

    @get:Bindable
    val timestamp: String
        get() = receiptData?.get("timestamp") as? String ?: ""
}
