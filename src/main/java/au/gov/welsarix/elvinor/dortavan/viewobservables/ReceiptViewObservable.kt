/*
 * Holds the LiveData that a receipt screen observes after a bank-details update, and fills it from
 * one update result. The object registers itself with the given lifecycle when it is built. Each
 * mutable field is written through postValue, while its read-only twin is what observers see.
 * updateReceipt picks the success or failure content from the result and, on success, fills any
 * blank account field from the values the user entered.
 */
package au.gov.welsarix.elvinor.dortavan.viewobservables

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanEntryPresentationModel
import au.gov.welsarix.widget.enums.ReceiptStatus
import au.gov.welsarix.widget.markwon.DhsMarkdown

import bridge.observer.JsObservable

import app.core.common.data.paydest.model.PayDestUpdateResult
import app.core.common.ui.observable.WebViewObservable

class ReceiptViewObservable(val context: Context, lifecycleOwner: LifecycleOwner) : JsObservable {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    val mutableReceipt = MutableLiveData<WebViewObservable?>()
    val receipt: LiveData<WebViewObservable?> = mutableReceipt

    /**
     * Starts hidden. Only a successful update makes this section visible, and the failure path
     * leaves it as it was.
     */
    val mutableVisibility = MutableLiveData(View.GONE)
    val visibility: LiveData<Int> = mutableVisibility

    val mutableMessage = MutableLiveData<Spanned>()
    val message: LiveData<Spanned> = mutableMessage
    val mutableFirstLine = MutableLiveData<String>()
    val firstLine: LiveData<String> = mutableFirstLine
    val mutableSecondLine = MutableLiveData<String>()
    val secondLine: LiveData<String> = mutableSecondLine

    val mutableAccountNameDefault = MutableLiveData<String>()

    val mutableAccountName = MutableLiveData<String?>()
    val accountName: LiveData<String?> = mutableAccountName

    val mutableAccountNumber = MutableLiveData<String?>()
    val accountNumber: LiveData<String?> = mutableAccountNumber

    val mutableBsb = MutableLiveData<String?>()
    val bsb: LiveData<String?> = mutableBsb

    /**
     * postValue hands each value to the main thread later, so this can be called from a background
     * thread. If it is called twice before delivery, observers see only the last value.
     */
    fun updateReceipt(entryModel: DortaVanEntryPresentationModel, model: PayDestUpdateResult) {

        // success is nullable, so a null result takes the failure branch just as false does.
        if (model.success == true) {
            mutableVisibility.postValue(View.VISIBLE)
            mutableReceipt.postValue(WebViewObservable(context).apply {
                receipt = ReceiptStatus.SUCCESS
            })
            mutableMessage.postValue(SpannableString("Bank details updated successfully."))
            mutableFirstLine.postValue(model.firstLine)
            mutableSecondLine.postValue(model.secondLine)
            // A null or blank value in the result falls back to the value the user entered. For
            // example, a result bsb of " " gives entryModel.bsbNumber.
            mutableAccountName.postValue(model.accountName?.takeIf { it.isNotBlank() } ?: entryModel.accountName)
            mutableAccountNumber.postValue(model.accountNumber?.takeIf { it.isNotBlank() } ?: entryModel.accountNumber)
            mutableBsb.postValue(model.bsb?.takeIf { it.isNotBlank() } ?: entryModel.bsbNumber)
        } else {
            mutableReceipt.postValue(WebViewObservable(context).apply {
                receipt = ReceiptStatus.FAILED
            })
            mutableMessage.postValue(
                DhsMarkdown.toMarkdown(
                    context,
                    "The bank details have not been updated. You need to [contact us](https://www.agency.example/individuals/contact-us) to update your bank details."
                )
            )
        }
    }
}
