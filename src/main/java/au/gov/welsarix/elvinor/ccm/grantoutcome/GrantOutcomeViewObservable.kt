/*
 * Turns grant outcome properties read from the CCM view model into display text and visibility
 * flags for the grant outcome layout. propertiesToObserve registers one map of five properties,
 * and its callback passes that map to updateOutcomeDetails. That method posts a text and a
 * visibility value for the grant date, first payment and regular payment rows, and a styled list
 * for the pay components, which buildPayComponents assembles with deduction entries coloured. All
 * updates go through postValue, so they reach observers later on the main thread, and only the
 * last value posted to a LiveData before delivery is seen.
 */
package au.gov.welsarix.elvinor.ccm.grantoutcome

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import core.app.shared.feature.ccm.ColorIds
import core.app.shared.feature.ccm.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import shared.mobile.core.ui.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData

class GrantOutcomeViewObservable(private val context: Context, private val viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    /**
     * The getter builds the map and the list anew on each read, using the current jsProperty
     * values.
     */
    override val propertiesToObserve: List<String> get() {
        val availableAmounts = observeMap(hashMapOf<String, Any>(
            "grantDate" to (viewModel.jsProperty("grantDate")),
            "firstPayment" to (viewModel.jsProperty("firstPayment")),
            "regularPaymentAmount" to (viewModel.jsProperty("regularPaymentAmount")),
            "regularPaymentStartDate" to (viewModel.jsProperty("regularPaymentStartDate")),
            "payComponents" to (viewModel.jsProperty("payComponents"))
        )) { updateOutcomeDetails(it) }

        return listOf(availableAmounts)
    }

    /*Information Header*/
    val paymentCallout = MessageLiveData().apply { setMarkdown(context.getString(StringIds.paymentCalloutMsg), context, ContextUtils.getColor(context, ColorIds.calloutText)) }

    /*Grant Decision(s)*/
    private val grantDateVisibility = MutableLiveData(View.GONE)
    /**
     * Each row pairs a private MutableLiveData, written only inside this class, with a read-only
     * LiveData that the layout binds to; every visibility starts as View.GONE.
     */
    val grantDateVisibilityLive: LiveData<Int> get() = grantDateVisibility
    private val grantDateText = MutableLiveData<CharSequence>()
    val grantDateTextLive: LiveData<CharSequence> get() = grantDateText

    /*First Payment*/
    private val firstPaymentVisibility = MutableLiveData(View.GONE)
    val firstPaymentVisibilityLive: LiveData<Int> get() = firstPaymentVisibility
    private val firstPaymentText = MutableLiveData<CharSequence>()
    val firstPaymentTextLive: LiveData<CharSequence> get() = firstPaymentText

    /*Regular Payment(s)*/
    private val noteText = MutableLiveData<CharSequence>()
    private val regularPaymentVisibility = MutableLiveData(View.GONE)
    private val regularPaymentText = MutableLiveData<CharSequence>()
    private val regularPaymentStartText = MutableLiveData<CharSequence>()
    val noteTextLive: LiveData<CharSequence> get() = noteText
    private val noteVisibility = MutableLiveData(View.GONE)
    val noteVisibilityLive: LiveData<Int> get() = noteVisibility
    val regularPaymentTextLive: LiveData<CharSequence> get() = regularPaymentText
    val regularPaymentStartTextLive: LiveData<CharSequence> get() = regularPaymentStartText
    val regularPaymentVisibilityLive: LiveData<Int> get() = regularPaymentVisibility

    /*Pay Components*/
    private val payComponentsText = MutableLiveData<Spannable>()
    val payComponentsTextLive: LiveData<Spannable> get() = payComponentsText

    /*Methods*/

    fun updateOutcomeDetails(outcomeDetails: Map<*, *>?) {
        Logger.forTag(TAG).log("updateOutcomeDetails: ${outcomeDetails?.size ?: "is empty"}")
        // A null map returns before any post, so every row keeps whatever it showed before.
        outcomeDetails ?: return

        /*Grant Date*/
        val grantDate = outcomeDetails["grantDate"] as? String
        // Blank counts as missing, so a value of "  " hides the row just as null does; a
        // non-String value fails the cast and is treated as null.
        if (grantDate.isNullOrBlank()) {
            grantDateText.postValue(null)
            grantDateVisibility.postValue(View.GONE)
        } else {
            grantDateVisibility.postValue(View.VISIBLE)
            grantDateText.postValue(context.getString(StringIds.grantDateFormat, grantDate))
        }

        /*First Payment*/
        val firstPayment = (outcomeDetails["firstPayment"])?.let { JsonUtils.toMap(it) }
        // The row appears only when both fields are non-blank; for example, amount "150.00" with
        // an empty date hides the row and clears its text.
        var firstPaymentAmount = firstPayment?.get("amount") as? String
        var firstPaymentDate = firstPayment?.get("date") as? String
        if (firstPaymentAmount.isNullOrBlank() || firstPaymentDate.isNullOrBlank()) {
            firstPaymentText.postValue(null)
            firstPaymentVisibility.postValue(View.GONE)
        } else {
            firstPaymentVisibility.postValue(View.VISIBLE)
            firstPaymentText.postValue(context.getString(StringIds.firstPaymentFormat, firstPaymentAmount, firstPaymentDate))
        }

        /*Regular Payment Amount*/
        val regularPaymentAmount = outcomeDetails["regularPaymentAmount"] as? String
        if (regularPaymentAmount.isNullOrBlank()) {
            regularPaymentText.postValue(null)
            regularPaymentVisibility.postValue(View.GONE)
        } else {
            regularPaymentVisibility.postValue(View.VISIBLE)
            regularPaymentText.postValue(context.getString(StringIds.regularPaymentFormat, regularPaymentAmount))
        }

        /*Regular Payment Start Time*/
        // Shares the visibility of the regular payment amount
        val regularPaymentStartDate = outcomeDetails["regularPaymentStartDate"] as? String
        // This block posts after the amount block, so it re-posts the visibility derived from the
        // amount. The row is shown exactly when the amount is present.
        if (regularPaymentStartDate.isNullOrBlank()) {
            regularPaymentStartText.postValue(null)
            regularPaymentVisibility.postValue(if (regularPaymentAmount.isNullOrBlank()) View.GONE else View.VISIBLE)
        } else {
            regularPaymentVisibility.postValue(if (regularPaymentAmount.isNullOrBlank()) View.GONE else View.VISIBLE)
            regularPaymentStartText.postValue(context.getString(StringIds.regularPaymentStartFormat, regularPaymentStartDate))
        }

        /*Pay Components*/
        val payComponentsList = outcomeDetails["payComponents"]?.let { JsonUtils.toList(it) }
        // Posting null when there are no components clears the previously shown list.
        payComponentsText.postValue(buildPayComponents(payComponentsList))
    }

    /**
     * Builds the header followed by one line per component, each a markdown bullet rendered by
     * DhsMarkdown; returns null for a null or empty list so no list text is shown.
     */
    fun buildPayComponents(payComponentsList: List<Map<String, Any?>>?): Spannable? {
        Logger.forTag(TAG).log("getPaymentList = $payComponentsList")

        if (payComponentsList.isNullOrEmpty()) return null

        val spannableBuilder = SpannableStringBuilder()
        val header = context.getString(StringIds.payComponentsHeader)
        spannableBuilder.append(header)

        payComponentsList.forEach { paymentItemMap ->
            spannableBuilder.append("\n")
            val amount = paymentItemMap["amount"] as? String
            // Spaces are stripped from the amount only, so amount "1 200.00" with name "Base rate"
            // gives the markdown " * 1200.00 Base rate".
            val componentNameMarkdown = "$amount".replace(" ", "").let { " * $it ${paymentItemMap["name"]}" }
            val componentName = DhsMarkdown.toMarkdown(context, componentNameMarkdown)
            // Only a real Boolean true marks a deduction; a missing flag or the string "true" does
            // not.
            val isDeduction = paymentItemMap["isDeduction"] as? Boolean == true

            if (isDeduction) {
                val color = ContextUtils.getColor(context, ColorIds.deduction)
                val colorSpan = ForegroundColorSpan(color)
                // The newline is appended before start is read, so the span covers only this
                // entry's text and the line break stays uncoloured.
                val start = spannableBuilder.length
                spannableBuilder.append(componentName)
                val end = spannableBuilder.length
                // INCLUSIVE_EXCLUSIVE keeps text appended later at the span's end uncoloured, so
                // the next entry starts in the default colour.
                spannableBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannableBuilder.append(componentName)
            }
        }
        return spannableBuilder
    }

}
