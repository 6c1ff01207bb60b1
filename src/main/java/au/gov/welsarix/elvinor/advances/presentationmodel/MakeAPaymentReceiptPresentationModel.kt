/*
 * Reads the outcome of a card payment from the advances JS bridge and publishes it to the receipt
 * screen through LiveData. All values are read and posted once, in the init block. The outcome and
 * the receipt are fixed at construction, while the card, message and error getters call the bridge
 * on each access. The outcome suffix decides both the heading text and its colour, and the receipt
 * number, date and message are joined into one HTML block. A missing or undefined bridge value
 * becomes null, which gives the heading the unsuccessful colour and drops the matching receipt
 * lines.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.events.ReceiptEvent
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import shared.app.core.common.res.Colors
import shared.app.core.common.utils.view.VisibilityHelper
import app.mapping.HtmlFormatter

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined

class MakeAPaymentReceiptPresentationModel(
    context: Context,
    advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {

    /**
     * Starts with the unsuccessful colour, which is the same colour used when no outcome can be
     * read.
     */
    private val _liveReceiptHeadingBackground = MutableLiveData(Colors.receiptUnsuccessful)
    val liveReceiptHeadingBackground: LiveData<Int> get() = _liveReceiptHeadingBackground

    private val _liveReceiptHeading = MutableLiveData<String>()
    val liveReceiptHeading: LiveData<String> get() = _liveReceiptHeading

    private val _liveReceiptBlockDetails = MutableLiveData<Spanned>()
    val liveReceiptBlockDetails: LiveData<Spanned> get() = _liveReceiptBlockDetails

    private val _liveErrorMessage = MutableLiveData<String>()
    val liveErrorMessage: LiveData<String> get() = _liveErrorMessage

    private val _liveErrorMessageVisible = MutableLiveData(0)
    val liveErrorMessageVisible: LiveData<Int> get() = _liveErrorMessageVisible

    private val _liveNextStepsVisible = MutableLiveData(0)
    val liveNextStepsVisible: LiveData<Int> get() = _liveNextStepsVisible

    private val _liveCardHolderName = MutableLiveData<String>()
    val liveCardHolderName: LiveData<String> get() = _liveCardHolderName

    private val _liveCardNumber = MutableLiveData<String>()
    val liveCardNumber: LiveData<String> get() = _liveCardNumber

    private val _liveCardExpiry = MutableLiveData<String>()
    val liveCardExpiry: LiveData<String> get() = _liveCardExpiry




    private val advancesJS = advancesPresentationModel.advancesJsNotNull

    /**
     * Both are read once. They must stay declared after advancesJS, because property initializers
     * run in order and an earlier one would find it unset.
     */
    private val state: State? = readOutcomeState()

    private val receiptEvent: ReceiptEvent? = readReceiptEvent()

    fun readAmountInCents(): String {
        val d = advancesJS.callPaymentMethod("getAmountAnswerInCents") as? Double
        return d?.toInt()?.toString() ?: ""
    }

    private val creditCardExpiry: String?
        get() = readJsString("getCreditCardExpiry")

    private val creditCardName: String?
        get() = readJsString("getCreditCardName")

    private val creditCardNumber: String?
        get() = readJsString("getCreditCardNumber")

    val errorMessage: String?
        get() = readJsString("getErrorMessage")

    /**
     * Adds the number line only when the number is non-empty and the date line whenever a receipt
     * exists. The message and the fixed card-payment notice are added only when the message is
     * non-empty. With number "N", date "D" and no message, the HTML is "<strong>Receipt Number :
     * </strong> N<br><br><strong>Receipt Date : </strong> D<br><br>". With no receipt and no
     * message it is empty.
     */
    private fun buildReceiptDetails(): Spanned {
        var fullText: String = ""
        val receiptEvent = receiptEvent
        if (receiptEvent != null) {
            val number = receiptEvent.number
            var receiptNumberCodeTxt = fullText
            if (!TextUtils.isEmpty(number)) {
                receiptNumberCodeTxt =
                    fullText + "<strong>Receipt Number : </strong> " + number + "<br><br>"
            }
            fullText = receiptNumberCodeTxt + "<strong>Receipt Date : </strong> " + receiptEvent.date + "<br><br>"
        }
        val receiptMessage: String? = receiptMessage
        if (!TextUtils.isEmpty(receiptMessage)) {
            fullText += receiptMessage + "<br><br>"
            fullText += "As you have made a payment by credit card you will not be able to make another credit card payment for 28 days for this advance type. You can still make a cash payment at Australia Post.<br><br>"
        }
        return HtmlFormatter.fromHtml(fullText)
    }

    private fun readReceiptEvent(): ReceiptEvent? {
        // Any result that is not a Scriptable, including null, gives no receipt.
        val receiptObject = advancesJS.callPaymentMethod("getReceipt") as? Scriptable
        return if (receiptObject != null) ReceiptEvent(receiptObject) else null

    }

    fun stateText(): String? {
        return state?.toString()
    }

    fun stateBackgroundColor(): Int {
        return when (state) {
            State.Successful -> Colors.receiptSuccessful
            State.Unsuccessful -> Colors.receiptUnsuccessful
            null -> Colors.receiptUnsuccessful
        }
    }

    private val receiptMessage: String?
        get() = readJsString("getReceiptMessage")

    private fun readOutcomeState(): State? {
        // valueOf needs an exact enum name, so any suffix other than "Successful" or
        // "Unsuccessful" throws IllegalArgumentException during construction.
        val o = readJsString("getReceiptOutcomeSuffix") ?: return null
        return State.valueOf(o.toString())
    }

    // Returns null when the JS function yields nothing or undefined
    private fun readJsString(methodName: String): String? {
        val o = advancesJS.callPaymentMethod(methodName)
        return if (o != null && o !is Undefined) o.toString() else null
    }

    fun hasErrorMessage(): Boolean {
        return !TextUtils.isEmpty(errorMessage)
    }

    fun readShowNextSteps(): Boolean {
        return advancesJS.callPaymentMethod("getShowNextSteps") as? Boolean ?: false
    }

    enum class State {
        Successful, Unsuccessful
    }

    /**
     * errorMessage is fetched twice here, once for the text and once inside hasErrorMessage. The
     * message and its visibility therefore come from separate bridge calls.
     */
    init {
        _liveReceiptHeadingBackground.postValue(stateBackgroundColor())
        _liveReceiptHeading.postValue(stateText())
        _liveReceiptBlockDetails.postValue(buildReceiptDetails())
        _liveErrorMessage.postValue(errorMessage)
        _liveErrorMessageVisible.postValue(VisibilityHelper.toVisibility(hasErrorMessage()))
        _liveNextStepsVisible.postValue(VisibilityHelper.toVisibility(readShowNextSteps()))
        _liveCardHolderName.postValue(creditCardName)
        _liveCardNumber.postValue(creditCardNumber)
        _liveCardExpiry.postValue(creditCardExpiry)

    }


}
