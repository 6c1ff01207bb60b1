/*
 * Turns the payment receipt data held by the JavaScript view model into LiveData and widget models
 * for a receipt screen. getObservableIds registers two observers: one reads the creditCardDetails
 * map and fans it out to the status properties and six labelled items, the other feeds the finish
 * button. Icon, colour and label state starts in its failure form and changes only through the
 * isSuccessful setter.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.helpers.iconify.IconValue
import au.gov.welsarix.widget.models.TextMessageViewModel
import app.shared.core.feature.myo.ColorResources
import app.shared.core.feature.myo.StringResources
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class MakePaymentReceiptViewObservable(
        val context: Context,
        viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {

    private val iconText = MutableLiveData<String>(IconValue.fa_times_circle.character().toString())
    val iconTextLive: LiveData<String> = iconText

    /**
     * Holds the colour already resolved through the context, unlike iconTint; it is resolved at
     * construction and again on each isSuccessful assignment.
     */
    private val iconColor = MutableLiveData<Int>(ContextCompat.getColor(context, ColorResources.failureColour))
    val iconColorLive: LiveData<Int> = iconColor

    // Holds the colour resource id, not the resolved colour
    private val iconTint = MutableLiveData<Int>(ColorResources.failureColour)
    val iconTintLive: LiveData<Int> = iconTint

    private val label = MutableLiveData<String>(context.getString(StringResources.failureLabel))
    val labelLive: LiveData<String> = label

    /**
     * The default heading stays until a receipt map supplies its label entry.
     */
    private val statusHeading = MutableLiveData<String>("Failed")
    val statusHeadingLive: LiveData<String> = statusHeading

    private val receiptText = MutableLiveData<String>("This Is receipt text.")


    val messageViewModel = TextMessageViewModel()


    /**
     * Both branches post all four values, so each assignment fully replaces the previous look.
     * Because postValue is used, the setter can run off the main thread, but observers see the new
     * values only once the main thread handles the post.
     */
    var isSuccessful = false
        set(value) {
            field = value
            if (value) {
                iconText.postValue(IconValue.fa_check_circle.character().toString())
                iconColor.postValue(ContextCompat.getColor(context, ColorResources.successColour))
                iconTint.postValue(ColorResources.successColour)
                label.postValue(context.getString(StringResources.successLabel))
            } else {
                iconText.postValue(IconValue.fa_times_circle.character().toString())
                iconColor.postValue(ContextCompat.getColor(context, ColorResources.failureColour))
                iconTint.postValue(ColorResources.failureColour)
                label.postValue(context.getString(StringResources.failureLabel))
            }
        }

    val amount: LabelTextItem = LabelTextItem()

    val name: LabelTextItem = LabelTextItem()

    val number: LabelTextItem = LabelTextItem()

    val expiry: LabelTextItem = LabelTextItem()

    /**
     * Unlike the other items, this one is built with the info colour and the info-circle icon from
     * the start.
     */
    val receiptDate: LabelTextItem = LabelTextItem(
            ContextCompat.getColor(context, ColorResources.infoColour),
            IconValue.fa_info_circle.character().toString())

    val receiptNumber: LabelTextItem = LabelTextItem()


    val finishButton = ActionHandler()


    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe<Any?>("makePaymentVM.creditCardDetails") {
                    // A null map skips the whole block, so every property keeps its previous
                    // value.
                    var receiptDetails = it as Map<String,Any>?

                    if (receiptDetails !=null) {
                        // Assigning through the property runs its setter, which posts the matching
                        // icon, colours and label. It has to come before the message colour is
                        // chosen below.
                        isSuccessful = receiptDetails["isSuccessful"] as Boolean;

                        statusHeading.postValue(receiptDetails["label"] as String)

                        val message = receiptDetails["message"] as String
                        receiptText.postValue(message)

                        // This uses the isSuccessful value just assigned, so a successful receipt
                        // gets the success colour for its message.
                        messageViewModel.setLabelAndColour(message, getReceiptStateIconColor())

                        // Each map key matches its item's property name. A missing key passes null
                        // for that item.
                        handleJavaScriptCallbackForLabeledText(amount, receiptDetails["amount"] as Map<String,Any>?)
                        handleJavaScriptCallbackForLabeledText(name, receiptDetails["name"] as Map<String,Any>?)
                        handleJavaScriptCallbackForLabeledText(number, receiptDetails["number"] as Map<String,Any>?)
                        handleJavaScriptCallbackForLabeledText(expiry, receiptDetails["expiry"] as Map<String,Any>?)
                        handleJavaScriptCallbackForLabeledText(receiptDate, receiptDetails["receiptDate"] as Map<String,Any>?)
                        handleJavaScriptCallbackForLabeledText(receiptNumber, receiptDetails["receiptNumber"] as Map<String,Any>?)
                    }
                },
                viewModel.observe<Any?>("makePaymentVM.finishButton") {
                    val button = it as Map<String, Any>?
                    handleJavaScriptCallbackForButton(finishButton, button)
                }
        )
    }

    /**
     * This reads the isSuccessful field rather than iconColorLive, whose posted value may not have
     * reached the main thread yet.
     */
    private fun getReceiptStateIconColor(): Int {
        return if(isSuccessful )
            ContextCompat.getColor(context, ColorResources.successColour)
        else
            ContextCompat.getColor(context, ColorResources.failureColour)
    }

}
