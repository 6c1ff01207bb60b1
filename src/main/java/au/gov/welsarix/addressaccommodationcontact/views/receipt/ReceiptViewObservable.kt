/*
 * Holds the state of the receipt screen and fills it from the view model's HOME.RECEIPT keys. Each
 * read of initialObservedProperties builds one entry per key. The title goes into titleObservable
 * only when it is not null, and the detail items are converted and posted to a LiveData. The
 * message and additional-info texts go to their text holders, and the three buttons are wired to
 * dispatch actions. ReceiptFragment observes receiptDetails, and the layout binds the rest.
 */
package au.gov.welsarix.addressaccommodationcontact.views.receipt

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import app.core.common.ui.observable.WebViewObservable

/**
 * The main view observable for the Receipt view model
 */
class ReceiptViewObservable(
    context: Context,
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    val finishButton: ActionHandler = ActionHandler()
    val nextStepsButton: ActionHandler = ActionHandler()
    val infoProvidedButton: ActionHandler = ActionHandler()
    var titleObservable = WebViewObservable(context)

    init {
        // A text holder is created here but never kept
        DhsTextHolder()
    }

    val messageBlockText = DhsTextHolder()
    val additionalInfoText = DhsTextHolder()

    /**
     * Only this private holder can be written; the fragment gets the same LiveData through the
     * read-only receiptDetails.
     */
    private val mutableReceiptDetails = MutableLiveData<List<LabelTextItem>>()
    val receiptDetails: LiveData<List<LabelTextItem>> = mutableReceiptDetails
    /**
     * postValue lets the converted list be posted from any thread, and observers get it on the
     * main thread. A null items list is passed unchanged to the converter.
     */
    private fun postReceiptDetails(
        items: List<Map<String, Any>>?
    ) = mutableReceiptDetails.postValue(handleJavaScriptCallbackForLabeledTextListArray(items))

    /**
     * The getter runs on every read, so the list and its observer entries are built anew each
     * time.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserve("HOME.RECEIPT.title") { title: String? ->
                title?.let { string -> titleObservable.updateContent(string) }
            },
            viewObserve("HOME.RECEIPT.receiptDetails") { items: List<Map<String, Any>>? ->
                postReceiptDetails(items)
            },
            viewObserveDhsText("HOME.RECEIPT.messageBlock", messageBlockText),
            viewObserveDhsText("HOME.RECEIPT.additionalInfo", additionalInfoText),
            viewObserveButtonDispatchAction(
                "HOME.RECEIPT.nextSteps",
                nextStepsButton
            ),
            viewObserveButtonDispatchAction(
                "HOME.RECEIPT.finish",
                finishButton
            ),
            viewObserveButtonDispatchAction(
                "HOME.RECEIPT.infoProvided",
                infoProvidedButton
            )
        )
}
