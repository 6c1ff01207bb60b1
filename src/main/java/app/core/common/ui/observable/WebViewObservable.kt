package app.core.common.ui.observable

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.widget.enums.ReceiptStatus

/**
 * The status banner of a receipt screen: its icon, colour and default text follow the status; a
 * receipt may instead give the banner's text as content.
 */
class WebViewObservable(private val context: Context) {

    private val statusData = MutableLiveData<ReceiptStatus?>()
    val status: LiveData<ReceiptStatus?> = statusData

    var receipt: ReceiptStatus?
        get() = statusData.value
        set(value) {
            statusData.postValue(value)
        }

    /** The receipt's outcome as the flow reports it: successful or failed. */
    fun setSuccessful(successful: Boolean) {
        receipt = ReceiptStatus.fromBoolean(successful)
    }

    private val contentData = MutableLiveData<String>()
    val content: LiveData<String> = contentData

    fun updateContent(value: String) {
        contentData.postValue(value)
    }

    /** The update result the receipt was given, as the flow names it. */
    var updateResult: String = ""

    /** Shows [status] with [message] as the banner's text. */
    fun showStatus(status: ReceiptStatus, message: String) {
        receipt = status
        updateContent(message)
    }

    /** Shows [status] with no text of its own. */
    fun showStatusWithoutMessage(status: ReceiptStatus) {
        receipt = status
        updateContent("")
    }
}
