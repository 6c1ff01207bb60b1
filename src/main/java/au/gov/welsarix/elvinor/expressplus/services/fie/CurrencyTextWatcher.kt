/*
 * Reformats an EditText as a US-dollar amount while the user types, treating the typed digits as
 * cents unless wholeDollarsOnly is set. onTextChanged runs formatAmount and writes the result back
 * with the cursor at the end. The suppressChange flag stops that write from being reformatted
 * again. afterTextChanged then re-arms the flag and notifies the callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

class CurrencyTextWatcher(private val editText: EditText, private val wholeDollarsOnly: Boolean, private var callback: AmountChangedCallback?) : TextWatcher {

    /**
     * True means the next non-empty change gets reformatted; it starts true so the first edit is
     * formatted.
     */
    private var suppressChange: Boolean = true

    interface AmountChangedCallback {
        fun call()
    }


    fun parseToDouble(input: String): Double {
        return java.lang.Double.parseDouble(formatCents(input))
    }

    override fun afterTextChanged(s: Editable) {
        suppressChange = true
        callback?.call()
    }

    /**
     * Strips the symbols and leading zeros, then rebuilds the amount: with cents, "$12.345"
     * becomes the digits "12345", then 123.45, then "$123.45"; an all-zero input yields ZERO.
     */
    fun formatAmount(s: CharSequence): String {
        var amount: String? = ZERO
        if (!TextUtils.isEmpty(s)) {
            amount = stripCents(s.toString())
            amount = amount.replace("[$,.]".toRegex(), "")
            amount = amount.replace("^0+".toRegex(), "")
            amount = if (TextUtils.isEmpty(amount)) ZERO else currencyFormatter.format(parseToDouble(amount))
        }
        return amount!!
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    // Turns a string of digits into a decimal string, treating the last two digits as cents
    fun formatCents(input: String): String {
        if (wholeDollarsOnly) {
            return String.format("%s", input)
        }

        // Expects a non-empty digit string: "5" gives "0.05", "45" gives "0.45" and "12345" gives
        // "123.45".
        var output: String? = null
        if (input.length == 1) {
            output = String.format("0.0%s", input)

        } else if (input.length == 2) {
            output = String.format("0.%s", input)

        } else {
            val dollars = input.substring(0, input.length - 2)
            val cents = input.substring(input.length - 2)
            output = String.format("%s.%s", dollars, cents)

        }
        return output!!
    }

    /**
     * Only in whole-dollar mode, this drops everything from the first dot, so "$12,345.00" becomes
     * "$12,345".
     */
    fun stripCents(amount: String): String {
        if (!wholeDollarsOnly) {
            return amount
        }
        val dotIndex = amount.indexOf(".")
        return if (dotIndex >= 0) {
            amount.substring(0, dotIndex)

        } else {
            amount
        }

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // setText below re-enters this method; the flag keeps it from reformatting again
        if (suppressChange && !TextUtils.isEmpty(s)) {
            suppressChange = false
            // Whole-dollar example: "$1,2345" formats to "$12,345.00" and is then stripped to
            // "$12,345".
            val amount = stripCents(formatAmount(s))
            editText.setText(amount)
            editText.setSelection(amount.length)
        }
    }

    companion object {

        private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)

        /**
         * Formatted zero, "$0.00" in the US locale; formatAmount returns it for empty or all-zero
         * digits.
         */
        val ZERO = currencyFormatter.format(0)
    }
}
