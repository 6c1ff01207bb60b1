/*
 * Holds the receipt screen's display state and maps keyed properties from the shared view model
 * onto it. getPropertyNames pairs each receipt key with a target: the title updates the status web
 * view, receipt details are converted into IconButtonModel items and posted to LiveData, message
 * and additional-info text fill label observables, and three keys drive buttons that dispatch
 * actions. ReceiptFragment observes labeledTexts to fill its list view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.receipt

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

class ReceiptViewObservable(context: Context, aacViewModel: AddressAccommodationContactViewModel): AbstractAacViewObservable(aacViewModel) {
    var webView = ReceiptStatusObservable(context)
    val headingText = DhsLabelObservable()
    val additionalInfoText = DhsLabelObservable()
    val messageBlockText = DhsLabelObservable()
    /**
     * The mutable backing field is exposed to observers only as the read-only labeledTexts below.
     */
    val labeledTextsData = MutableLiveData<List<IconButtonModel>>()
    val labeledTexts: LiveData<List<IconButtonModel>> = labeledTextsData

    val finishButton = ButtonModel()
    val nextStepsButton = ButtonModel()
    val infoProvidedButton = ButtonModel()

    /**
     * The raw maps, or null, go to handleJavaScriptCallbackForLabeledTextListArray for conversion.
     * postValue allows calls from any thread, and if several posts arrive before the main thread
     * runs, observers get only the last one.
     */
    fun postLabeledTexts(value: List<Map<String, Any>>?) {
        labeledTextsData.postValue(handleJavaScriptCallbackForLabeledTextListArray(value))
    }

    override fun getPropertyNames() = listOf(
            viewObserve("HOME.RECEIPT.title", callback = { title: String? ->
                if (title != null) {
                    // A null title leaves the current title in place.
                    webView.updateTitle(title)
                }
            }),
            viewObserve("HOME.RECEIPT.receiptDetails", callback = { list: List<Map<String, Any>>? ->
                postLabeledTexts(list)
            }),
            viewObserveDhsText("HOME.RECEIPT.messageBlock", messageBlockText),
            viewObserveDhsText("HOME.RECEIPT.additionalInfo", additionalInfoText),
            viewObserveButtonDispatchAction("HOME.RECEIPT.nextSteps", nextStepsButton),
            viewObserveButtonDispatchAction("HOME.RECEIPT.finish", finishButton),
            viewObserveButtonDispatchAction("HOME.RECEIPT.infoProvided", infoProvidedButton)
    )
}
