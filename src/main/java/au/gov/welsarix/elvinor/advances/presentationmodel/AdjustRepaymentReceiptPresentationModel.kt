/*
 * Builds the receipt screen shown after a repayment adjustment. During construction it reads the
 * outcome suffix, receipt object, final repayment date and receipt message from the script once.
 * It then posts heading text, heading colour and an HTML details block to LiveData. The outcome
 * maps to the State enum, which chooses the colour; a missing outcome gives an empty heading and
 * the successful colour.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.events.ReceiptEvent
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import shared.app.core.res.ids.ReceiptColors
import app.mapping.HtmlFormatter

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined

class AdjustRepaymentReceiptPresentationModel(
        context: Context,
        advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {

    private val _liveReceiptHeading = MutableLiveData<String?>()

    val liveReceiptHeading: LiveData<String?>
        get() = _liveReceiptHeading

    private val _liveReceiptHeadingBackground = MutableLiveData<Int?>(android.R.color.transparent)

    val liveReceiptHeadingBackground: LiveData<Int?>
        get() = _liveReceiptHeadingBackground

    private val _liveReceiptBlockDetails = MutableLiveData<Spanned?>()

    val liveReceiptBlockDetails: LiveData<Spanned?>
        get() = _liveReceiptBlockDetails


    private val advancesJS: AdvancesJS

    /**
     * state and receiptEvent are computed once in init, so later changes on the script side are
     * not reflected in the posted values.
     */
    private val state: State?

    private val receiptEvent: ReceiptEvent?

    init {
        // The order of these steps matters: advancesJS must be set before any script call, state
        // before stateName and headingBackgroundColor read it, and receiptEvent before
        // buildReceiptDetails uses it.
        advancesJS = advancesPresentationModel.advancesJsNotNull
        state = getOutcomeType()
        receiptEvent = receipt
        _liveReceiptHeading.postValue(stateName)
        _liveReceiptHeadingBackground.postValue(headingBackgroundColor)
        _liveReceiptBlockDetails.postValue(buildReceiptDetails())
    }

    val finalRepaymentDate: String
        get() {
            val finalRepaymentDate = advancesJS.callAdjustRepaymentMethod("getFinalRepaymentDate")
            return finalRepaymentDate as? String ?: ""
        }

    /**
     * Build Receipt Details from receipt Event data.
     * if receipt number is empty hide that field.
     */
    fun buildReceiptDetails(): Spanned? {
        // Example: with an empty receipt number, date D, no final date and message M, the HTML is
        // the Receipt Date line followed by M, each ending in two line breaks. The date line
        // appears whenever receiptEvent is not null.
        var receiptText = ""
        receiptEvent?.let {
            val number = it.number
            if (!TextUtils.isEmpty(number))
                receiptText = "<strong>Receipt Number : </strong> $number<br><br>"
            receiptText += "<strong>Receipt Date : </strong> ${it.date}<br><br>"
        }
        val nextRepaymentDate = finalRepaymentDate
        if (!TextUtils.isEmpty(nextRepaymentDate))
            receiptText += "<strong>Final Repayment Date : </strong> $nextRepaymentDate<br><br>"
        val receiptMessage = receiptMessage
        if (!TextUtils.isEmpty(receiptMessage))
            receiptText += "$receiptMessage<br><br>"
        return HtmlFormatter.fromHtml(receiptText)
    }

    val receipt: ReceiptEvent?
        get() {
            val receipt = advancesJS.callAdjustRepaymentMethod("getReceipt")
            // Only a Scriptable result becomes a ReceiptEvent; null, undefined or any other value
            // gives null, and the receipt number and date lines are then left out.
            return if (receipt is Scriptable) ReceiptEvent(receipt) else null

        }
    val stateName: String
        get() = state?.toString() ?: ""

    val headingBackgroundColor: Int
        get() = if (state == null) ReceiptColors.successful else when (state) {
            State.Successful -> ReceiptColors.successful
            State.Unsuccessful -> ReceiptColors.unsuccessful
            State.Rejected -> ReceiptColors.rejected
            else -> ReceiptColors.successful
        }

    val receiptMessage: String?
        get() {
            val message = advancesJS.callAdjustRepaymentMethod("getReceiptMessage")
            // A Rhino Undefined is treated like null, so the text "undefined" is never added to
            // the receipt.
            return if (message !== null && message !is Undefined) message.toString() else null
        }

    fun getOutcomeType(): State? {
        val outcomeSuffix = advancesJS.callAdjustRepaymentMethod("getReceiptOutcomeSuffix")
        // valueOf is case-sensitive and throws IllegalArgumentException unless the suffix is
        // exactly Successful, Rejected or Unsuccessful. A null or undefined suffix gives a null state.
        return outcomeSuffix?.takeUnless { it is Undefined }?.let { State.valueOf(it.toString()) }

    }

    /**
     * Constant names must match the script's outcome suffix exactly, including case, for valueOf
     * in getOutcomeType to succeed.
     */
    enum class State {
        Successful, Rejected, Unsuccessful
    }
}
