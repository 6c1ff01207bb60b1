/*
 * Mirrors the JavaScript receiptViewModel state into Android-side holders for a receipt screen.
 * getObservableIds registers an observer per JS path, and each callback pushes the new value into
 * the web view observable, the label holder, a LiveData list or a button model. Detail lists
 * arrive as lists of maps and are converted before being posted. The close button is set up
 * locally with fixed values instead of from JS.
 */
package au.gov.welsarix.immunisation.viewobservables

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
import app.core.common.ui.observable.WebViewObservable

class ReceiptViewObservable(context: Context, jsEngine: ImmunisationViewModel) :
    AbstractImmunisationViewObservable(jsEngine) {

    /**
     * Gets only the success flag from JS, through setSuccessful.
     */
    var receiptService: WebViewObservable = WebViewObservable(context)

    var additionalText: TextHolder = TextHolder()

    /**
     * Private mutable backing, exposed below as read-only LiveData so only this class can post.
     */
    private val receiptDetailListData = MutableLiveData<List<LabelTextItem>>()
    val receiptDetailList: LiveData<List<LabelTextItem>> = receiptDetailListData

    private val submissionDetailListData = MutableLiveData<List<LabelTextItem>>()
    val submissionDetailList: LiveData<List<LabelTextItem>> = submissionDetailListData

    /**
     * Starts empty and is filled from the JS finishButton state by
     * viewObserveButtonDispatchAction, like retryButton below.
     */
    val finishButton = ActionHandler()

    val retryButton = ActionHandler()

    val closeButton = ActionHandler().apply {
        update(mapOf("label" to "Close", "visible" to true, "onTapped" to "didSelectFinish")) {
            jsEngine.dispatchAction(it)
        }
    }

    override fun getObservableIds() = listOf(
        viewObserve<Boolean?>("receiptViewModel.isSuccessful") {
            // A null flag is ignored, so the last known success state stays.
            it?.let { isSuccess -> receiptService.setSuccessful(isSuccess) }
        },
        viewObserve<String?>("receiptViewModel.additionalTextSource") { additionalText ->
            setAdditionalText(additionalText)
        },
        viewObserve<List<Map<String, Any>>?>("receiptViewModel.receiptDetailList") { jsList ->
            postReceiptDetailList(jsList)
        },
        viewObserve<List<Map<String, Any>>?>("receiptViewModel.submissionDetailList") { jsList ->
            postSubmissionDetailList(jsList)
        },
        viewObserveButtonDispatchAction("receiptViewModel.finishButton", finishButton),
        viewObserveButtonDispatchAction("receiptViewModel.retryButton", retryButton),
    )

    private fun setAdditionalText(jsText: String?) {
        // Null text leaves the current label unchanged.
        jsText?.let { additionalText.setLabel(it) }
    }

    private fun postReceiptDetailList(jsLabeledTextArray: List<Map<String, Any>>?) {
        // postValue lets this run off the main thread, delivering the converted list to observers
        // later on the main thread.
        receiptDetailListData.postValue(handleJavaScriptCallbackForLabeledTextListArray(jsLabeledTextArray))
    }

    private fun postSubmissionDetailList(jsLabeledTextArray: List<Map<String, Any>>?) {
        submissionDetailListData.postValue(handleJavaScriptCallbackForLabeledTextListArray(jsLabeledTextArray))
    }

}
