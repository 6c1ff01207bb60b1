/*
 * Turns an optional UpdateReceipt into LiveData for a receipt screen: a status observable built
 * from the request's success flag, the receipt number as title, the formatted date as subtitle,
 * and one of two visibility flags. Every value goes out through postValue, so update may run off
 * the main thread. Observers get the values on the main thread, and if several posts land before
 * delivery, only the last of each is seen.
 */
package app.letters.receipt

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt
import au.gov.welsarix.widget.enums.ReceiptStatus

class ReceiptViewModel2(val context: Context) {
    private val letterSource = MutableLiveData<ReceiptStatusObservable>()
    val letter: LiveData<ReceiptStatusObservable> = letterSource
    private val titleSource = MutableLiveData<String>("")
    val title: LiveData<String> = titleSource
    private val subtitleSource = MutableLiveData<String>("")
    val subtitle: LiveData<String> = subtitleSource
    private val primaryVisibilitySource = MutableLiveData(GONE)
    val primaryVisibility: LiveData<Int> = primaryVisibilitySource
    private val secondaryVisibilitySource = MutableLiveData(GONE)
    val secondaryVisibility: LiveData<Int> = secondaryVisibilitySource

    /**
     * A null argument leaves every field unchanged.
     */
    fun update(data: UpdateReceipt?) {
        data?.let {
            val letter = ReceiptStatusObservable(context).also { item ->
                item.setStatus(ReceiptStatus.fromBoolean(it.isRequestSuccess), null)
            }
            letterSource.postValue(letter)
            // the receipt number, then the receipt's date
            titleSource.postValue(it.receiptNumber)
            subtitleSource.postValue(it.dateFormatted)
            // Success shows the primary view and failure the secondary one; nothing here sets
            // either back to GONE.
            if (it.isRequestSuccess) primaryVisibilitySource.postValue(VISIBLE) else secondaryVisibilitySource.postValue(VISIBLE)
        }
    }
}
