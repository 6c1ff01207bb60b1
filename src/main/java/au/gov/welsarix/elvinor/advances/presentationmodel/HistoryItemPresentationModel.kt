/*
 * Formats one repayment history entry for display from a nullable History. Each getter returns the
 * matching History field, or null when there is no History. The two build methods join a fixed
 * label to a value and style the label and the value with separate text appearances resolved
 * through the context.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import au.gov.welsarix.elvinor.advances.model.History
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import app.shared.core.common.R

/**
 * Presentation model for a repayment history item.
 */
class HistoryItemPresentationModel(private val context: Context, private val history: History?) :
    CommonContextPM(context) {

    fun getRepaymentDay(): String? {
        return history?.repaymentDay
    }

    fun getTransactionText(): String? {
        return history?.transactionText
    }

    fun getRepaymentMonth(): String? {
        return history?.repaymentMonth
    }

    fun getRepaymentYear(): String? {
        return history?.repaymentYear
    }

    fun getAmountPaid(): String? {
        return history?.amountPaid
    }

    fun buildAmountPaidText(): Spanned {
        val leadingText = "Amount paid: "
        // String concatenation turns a null amount into the text "null". The label is 13
        // characters long, so the label span covers 0 until 13 and the value span runs from 13 to
        // the end.
        val amountForFatText = leadingText + getAmountPaid()
        val amountForFatSpannable = SpannableString(amountForFatText)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span outside that span.
        amountForFatSpannable.setSpan(
            TextAppearanceSpan(context, R.style.history_label),
            0,
            leadingText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        amountForFatSpannable.setSpan(
            TextAppearanceSpan(context, R.style.history_value),
            leadingText.length,
            amountForFatText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return amountForFatSpannable
    }

    fun getBalance(): String? {
        return history?.balance
    }

    fun buildBalanceText(): Spanned {
        val leadingText = "Balance: "
        // Uses the same layout as the amount text. With a balance of "12.50" the string is 14
        // characters long, so the label span covers 0 until 9 and the value span covers 9 until
        // 14.
        val balanceText = leadingText + getBalance()
        val balanceSpannable = SpannableString(balanceText)
        balanceSpannable.setSpan(
            TextAppearanceSpan(context, R.style.history_label),
            0,
            leadingText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        balanceSpannable.setSpan(
            TextAppearanceSpan(context, R.style.history_value),
            leadingText.length,
            balanceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return balanceSpannable
    }

}
