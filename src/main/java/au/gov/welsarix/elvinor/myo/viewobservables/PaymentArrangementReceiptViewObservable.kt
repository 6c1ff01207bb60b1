/*
 * Mirrors the payment-arrangement receipt held by the JavaScript view model into LiveData and
 * widget models for the receipt screen. getObservableIds registers one watch over six
 * paymentArrangementVM paths. Each callback map is split by key: receiptState goes to updateState,
 * which sets icon, message and both colour values together; receiptText goes to updateText; the
 * other four entries feed infoLabel and the three button models. The fields start with the success
 * look, so the screen has content before the first callback. dialReceiptNumber and closeActivity
 * are the actions the view calls, and dialing reads whatever number callButton last received.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.myo.activities.MoneyYouOweActivity
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.helpers.iconify.IconValue
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.markwon.linkifyPhoneNumbers
import app.shared.core.feature.myo.ColorResources
import app.shared.core.feature.myo.StringResources
import app.shared.core.ui.util.asMap as toMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class PaymentArrangementReceiptViewObservable(private val myoActivity: MoneyYouOweActivity, viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
    /**
     * Holds the raw state string, starting empty; updateState posts any value it gets, including
     * ones that fall into its else branch.
     */
    val state = MutableLiveData("")

    /**
     * These defaults match the SUCCESS branch of updateState.
     */
    private val mutableIcon = MutableLiveData(IconValue.fa_check_circle.character().toString())
    val icon: LiveData<String> = mutableIcon

    private val mutableMessage = MutableLiveData(myoActivity.getString(StringResources.receiptSuccessMessage))
    val message: LiveData<String> = mutableMessage

    /**
     * iconColor holds the resolved colour int and iconColorId the resource id; updateState posts
     * both in each branch so they stay paired.
     */
    private val mutableIconColor = MutableLiveData(ContextCompat.getColor(myoActivity, ColorResources.success))
    val iconColor: LiveData<Int> = mutableIconColor

    private val mutableIconColorId = MutableLiveData(ColorResources.success)
    val iconColorId: LiveData<Int> = mutableIconColorId

    val label = MutableLiveData("")

    private val mutableText = MutableLiveData<Spanned>()
    val text: LiveData<Spanned> = mutableText

    /**
     * Only the colour and icon are fixed here; the rest of this label comes from receiptWhatsNext.
     */
    val infoLabel = LabelTextItem(ContextCompat.getColor(myoActivity, ColorResources.info), IconValue.fa_info_circle.character().toString())

    val finishButton = ActionHandler()

    /**
     * Its value is the number dialReceiptNumber dials, filled from receiptCallButton.
     */
    val callButton = LabelTextItem()

    val closeButton = ActionHandler()

    // Opens the dialer with the number carried by the call button
    fun dialReceiptNumber() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call;
        // fromParts puts the number in the tel URI without parsing it.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callButton.getValue(), null))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        myoActivity.startActivity(intent)
    }

    fun closeActivity() {
        myoActivity.exitToContactDetails()
    }

    /**
     * postValue may be called from any thread and hands the value to the main thread; if several
     * posts land before delivery, observers see only the last.
     */
    private fun updateState(state: String) {
        this.state.postValue(state)
        // Matching is exact and case-sensitive: "FAIL" gives the times-circle icon with the error
        // colour, "HVDT_SUCCESS" gives the info icon with the notice colour, and any other string,
        // such as "" or "success", gets the success look.
        when (state) {
            "SUCCESS" -> {
                mutableIcon.postValue(IconValue.fa_check_circle.character().toString())
                mutableMessage.postValue(myoActivity.getString(StringResources.receiptSuccessMessage))
                mutableIconColor.postValue(ContextCompat.getColor(myoActivity, ColorResources.success))
                mutableIconColorId.postValue(ColorResources.success)
            }
            "FAIL" -> {
                mutableIcon.postValue(IconValue.fa_times_circle.character().toString())
                mutableMessage.postValue(myoActivity.getString(StringResources.receiptFailMessage))
                mutableIconColor.postValue(ContextCompat.getColor(myoActivity, ColorResources.error))
                mutableIconColorId.postValue(ColorResources.error)
            }
            "HVDT_SUCCESS" -> {
                mutableIcon.postValue(IconValue.fa_info_circle.character().toString())
                mutableMessage.postValue(myoActivity.getString(StringResources.receiptHvdtSuccessMessage))
                mutableIconColor.postValue(ContextCompat.getColor(myoActivity, ColorResources.notice))
                mutableIconColorId.postValue(ColorResources.notice)
            }
            else -> {
                mutableIcon.postValue(IconValue.fa_check_circle.character().toString())
                mutableMessage.postValue(myoActivity.getString(StringResources.receiptSuccessMessage))
                mutableIconColor.postValue(ContextCompat.getColor(myoActivity, ColorResources.success))
                mutableIconColorId.postValue(ColorResources.success)
            }
        }
    }

    private fun updateText(text: String) {
        // Phone numbers are linked before the markdown is rendered, so they become tappable spans
        // in the final Spanned.
        mutableText.postValue(DhsMarkdown.toMarkdown(myoActivity, linkifyPhoneNumbers(text)))
    }

    override fun getObservableIds(): List<String> {
        // Left-hand keys are the names read from the callback map below; right-hand values are the
        // view model paths being watched.
        return listOf(
                viewModel.observeItemsInMap(hashMapOf(
                        "receiptState" to "paymentArrangementVM.receiptState",
                        "receiptText" to "paymentArrangementVM.receiptText",
                        "receiptWhatsNext" to "paymentArrangementVM.receiptWhatsNext",
                        "finishButton" to "paymentArrangementVM.finishButton",
                        "receiptCallButton" to "paymentArrangementVM.receiptCallButton",
                        "receiptCloseButton" to "paymentArrangementVM.receiptCloseButton")
                ) {
                    // A null map skips the whole update. The as? cast turns a receiptState or
                    // receiptText that is not a String into null, so that entry goes to
                    // callIfNotNull as null.
                    it?.let {
                        callIfNotNull(it["receiptState"] as? String) { state -> updateState(state) }
                        callIfNotNull(it["receiptText"] as? String) { text -> updateText(text) }
                        callIfNotNull(it["receiptWhatsNext"]?.toMap()) { whatsNext -> handleJavaScriptCallbackForLabeledText(infoLabel, whatsNext) }
                        callIfNotNull(it["finishButton"]?.toMap()) { finishButton -> handleJavaScriptCallbackForButton(this.finishButton, finishButton) }
                        callIfNotNull(it["receiptCallButton"]?.toMap()) { button -> handleJavaScriptCallbackForLabeledText(this.callButton, button) }
                        callIfNotNull(it["receiptCloseButton"]?.toMap()) { button -> handleJavaScriptCallbackForButton(this.closeButton, button) }
                    }
                }
        )
    }
}
