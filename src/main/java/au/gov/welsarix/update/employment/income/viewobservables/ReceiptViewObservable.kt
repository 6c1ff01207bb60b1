/*
 * Fills the receipt screen shown after an employment-income update, from a receipt map keyed by
 * the current state's name. getObservableIds registers two things: an observer that passes the
 * parsed receipt and the "isStatementReporter" flag to handleResult, and a dispatch for
 * finishButton. handleResult posts the success flag, fills the receipt detail views only on
 * success, and then always calls showOutcome for the status and body text. It also adds the
 * statement-reporter extra text and any display messages. The success LiveData gives outside code
 * the result while the mutable copy stays private.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.widget.markwon.createDhsMarkdown
import au.gov.welsarix.widget.models.TextMessageViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.shared.ui.design.kit.theme.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import app.shared.base.util.json.JsonUtils
import shared.app.core.widget.spannable.SpannableObservable as SpannableTextObservable
import common.app.core.widget.text.StatusTextObservable
import shared.app.core.widget.text.TextObservable
import java.util.Locale

class ReceiptViewObservable(
        application: Application,
        context: Context,
        private val updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : ReviewViewObservable(application, context, updateEmploymentIncomeViewModel) {

    val statusView = StatusTextObservable()
    val bodyObservable = DhsMarkDownTextViewObservable()
    val timestampView = SpannableTextObservable()
    val receiptNumberView = SpannableTextObservable()
    val paymentMessage = TextMessageViewModel()
    val estimateMessage = TextObservable()
    val finishButton = ButtonObservable()
    val extraTextObservable = DhsMarkDownTextViewObservable()
    val displayMessagesHeader = TextObservable(R.style.bt_body_bold)
    val displayMessages = TextObservable()

    /**
     * Only this class writes the value; outside code reads it through the read-only success
     * property.
     */
    private val successState = MutableLiveData<Boolean>()

    val success: LiveData<Boolean> = successState

    // success will be false initially
    init {
        // postValue hands the value to the main thread, so observers get it asynchronously and not
        // during construction.
        successState.postValue(false)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                // when the state of the receipt changes -> update the ViewObservables.
                observeMap(hashMapOf(
                        "isStatementReporter" to "isStatementReporter",
                        "receipt" to (updateEmploymentIncomeViewModel.getState()?.name ?: "")
                )) {
                    val isStatementReporter = it?.get("isStatementReporter") as? Boolean? ?: false
                    val receipt = it?.get("receipt")?.let {
                        JsonUtils.toMap(it)
                    }
                    handleResult(isStatementReporter, receipt)
                },
                viewObserveButtonDispatchAction(
                        "finishButton",
                        finishButton
                )
        )
    }

    private fun handleResult(isStatementReporter: Boolean, receipt: Map<String, Any?>?) {
        // A null receipt, or a missing or non-Boolean isSuccessful entry, is treated as a failure.
        val isSuccess = receipt?.get("isSuccessful") as? Boolean? ?: false
        successState.postValue(isSuccess)

        // On failure the header, receipt number, timestamp, payment message and review information
        // are left unset.
        if (isSuccess) {
            headerText.setText(stringFromJson("InfoProvidedHeader"))

            (receipt?.get("receiptNumber") as? String?)?.let {
                if (it.isNotEmpty()) {
                    // The label comes first, then the receipt number in bold; an empty number
                    // leaves the view unchanged.
                    val receiptStr = SpannableStringBuilder()
                            .append("${stringFromJson("ReceiptNumberText")} ")
                            .append(it, StyleSpan(Typeface.BOLD),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    receiptNumberView.setSpannable(receiptStr)
                }
            }

            (receipt?.get("timestamp") as? String?)?.let {
                if (it.isNotEmpty()) {
                    val timestamp = SpannableStringBuilder()
                            .append(
                                    "${stringFromJson("DateTimeText")} "
                            )
                            .append(it, StyleSpan(Typeface.BOLD),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    timestampView.setSpannable(timestamp)
                }
            }

            (receipt?.get("customerPayment") as? String?)?.let {
                if (it.isNotEmpty()) {
                    // The payment title and amount are split by a newline and shown in the blue
                    // colour resource.
                    paymentMessage.setLabelAndColour(stringFromJson("NextPaymentTitle") +
                            "\n" +
                            it, context.resources.getColor(R.color.bt_elvinor_blue))
                }
            }

            receipt?.let {
                receipt["reviewInformation"]?.let {
                    // The review information is parsed again with JsonUtils.toMap, and updateInfo
                    // is skipped when the result is null.
                    val reviewInformationJSON = JsonUtils.toMap(it)
                    if (reviewInformationJSON != null) {
                        updateInfo(reviewInformationJSON)
                    }
                }
            }
        }

        val isFTB = receipt?.get("isFTB") as? Boolean? ?: false
        // The estimate text is shown only when the receipt is both FTB and successful.
        if (isFTB && isSuccess) {
            estimateMessage.setText(stringFromJson("UpdateIncomeEstimateText"))
        }

        // This runs for both outcomes, so the status and body are set even when the receipt is
        // null.
        showOutcome(isStatementReporter, isSuccess)
        // Only statement reporters with a non-blank date get the extra text, with the date
        // formatted under an English locale.
        val nextReportingDate = receipt?.get("nextReportingDate") as? String?
        if (isStatementReporter && !nextReportingDate.isNullOrBlank()) {
            extraTextObservable.setTextIfNotNull(createDhsMarkdown(context).
                            toMarkdown(String.format(Locale.ENGLISH, stringFromJson("ExtraText_Statement"),
                                    nextReportingDate)))
        }

        receipt?.let {
            // The cast checks only that the value is a List; the element types are not checked at
            // this point.
            @Suppress("UNCHECKED_CAST")
            showDisplayMessages(it["displayMessages"] as? List<String?>?)
        }
    }

    /**
     * The header is set whenever the list is non-null, even when every entry is blank.
     */
    private fun showDisplayMessages(displayMessages: List<String?>?) {
        displayMessages?.let {
            this.displayMessagesHeader.setText(stringFromJson("DisplayMessagesHeader"))
            var displayMessagesString = ""
            // Null and blank entries are skipped, and each kept message ends with a newline, so
            // ["A", null, " ", "B"] becomes "A\nB\n".
            for (displayMessage in it) {
                if (!displayMessage.isNullOrBlank()) {
                    displayMessagesString += displayMessage + "\n"
                }
            }
            this.displayMessages.setText(displayMessagesString)
        }
    }

    private fun showOutcome(isStatementReporter: Boolean, isSuccess: Boolean) {
        statusView.setStatus(isSuccess,
                if (isSuccess) stringFromJson("SuccessTitle")
                else stringFromJson("FailureTitle")
        )

        // The body key depends on two flags and gives four cases, for example a failed ongoing
        // reporter gets "FailureText_Ongoing".
        val txt = if (isSuccess) {
            stringFromJson(
                    if (isStatementReporter)
                        "SuccessText_Statement"
                    else
                        "SuccessText_Ongoing")
        } else {
            stringFromJson(
                    if (isStatementReporter)
                        "FailureText_Statement"
                    else
                        "FailureText_Ongoing")
        }
        bodyObservable.setTextIfNotNull(createDhsMarkdown(context).toMarkdown(txt))
    }
}
