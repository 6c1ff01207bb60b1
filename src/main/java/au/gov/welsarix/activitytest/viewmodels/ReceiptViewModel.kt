/*
 * Read-only view of a receipt map whose getters read the map on every access, returning an empty
 * string for missing or non-string text.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The ViewModel class for a receipt built from the state data.
 */
class ReceiptViewModel(private val jsData: Map<String, Any>) : BaseObservable() {

    @get:Bindable
    val heading
        get() = jsData["heading"] as? String ?: ""

    @get:Bindable
    val receiptNumber
        get() = jsData["number"] as? String ?: ""

    @get:Bindable
    val receiptText
        get() = jsData["bodyText"] as? String ?: ""

    @get:Bindable
    val timestamp
        get() = jsData["timestamp"] as? String ?: ""

    /**
     * A missing or non-Boolean flag counts as unsuccessful.
     */
    @get:Bindable
    val isSuccessful
        get() = jsData["isSuccessful"] as? Boolean ?: false
}
