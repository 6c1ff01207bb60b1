/*
 * Reformats an EditText's contents as US-dollar text on every change. onTextChanged passes the new
 * text through the companion: it strips the text to bare digits, places a decimal point two digits
 * from the right so typed digits build up as cents, parses the result and formats it with the
 * en-US currency formatter. It then optionally drops the cents or the "$" and appends "%".
 * previousValue holds the last text the watcher wrote; it is used to skip unchanged input and to
 * detect a deleted percent sign.
 */
package app.currency

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.NumberFormat
import java.util.Locale

class CurrencyTextWatcher @JvmOverloads constructor(
        private val editText: EditText,
        private val wholeAmountOnly: Boolean = false,
        private val isAmountOnly: Boolean = false,
        private val percentage: Boolean = false) : TextWatcher {

    private var previousValue = ""

    companion object CurrencyFormatter {
        /**
         * The en-US locale gives the "$" sign, "," grouping and "." decimal point that
         * parseAmount, removeSeparators and the "$" stripping expect; this formatter is shared by
         * every watcher.
         */
        val CURRENCY_FORMATTER: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "US"))

        /**
         * Returns bare digits. With wholeAmountOnly it first cuts at the last ".", so "$1,234.00"
         * gives "1234" rather than "123400".
         */
        fun toWholeAmountText(input: String, wholeAmountOnly: Boolean): String {

            if (!wholeAmountOnly) {
                return removeSeparators(input)
            }

            val index = input.lastIndexOf(".")
            if (index < 0) {
                return removeSeparators(input)
            }

            return removeSeparators(input.substring(0, index))
        }

        /**
         * Without wholeAmountOnly the digits are cents: "5" gives "0.05", "45" gives "0.45" and
         * "12345" gives "123.45". With wholeAmountOnly they are whole dollars and ".00" is
         * appended.
         */
        fun formatAsDecimal(input: String, wholeAmountOnly: Boolean): String {
            Logger.tag("CurrencyTextWatcher").debug("formatAsDecimal: '$input'")

            return when {
                input.isEmpty() -> "0.00"
                wholeAmountOnly -> "$input.00"
                input.length == 1 -> "0.0$input"
                input.length == 2 -> "0.$input"
                else -> {
                    val wholeDigits = input.substring(0, input.length - 2)
                    val fraction = input.substring(input.length - 2)

                    "$wholeDigits.$fraction"
                }
            }
        }

        fun formatCurrency(value: Double): String {
            return CURRENCY_FORMATTER.format(value)
        }

        @JvmStatic
        fun formatForDisplay(currentValue: String, wholeAmountOnly: Boolean, isAmountOnly: Boolean, percentage: Boolean = false): String {

            // Example: typing 5 into "$12.34" gives "$12.345", which becomes "12345", then
            // "123.45", then "$123.45". With wholeAmountOnly, "$1,234.00" ends as "$1,234".
            val currencyWithSignAndSeparator = toWholeAmountText(currentValue, wholeAmountOnly)
                    .let { wholeAmount ->
                        formatAsDecimal(wholeAmount, wholeAmountOnly)
                    }

            // If both parses fail, the result is "0" with no "$" or grouping.
            val currentValue = try {
                formatCurrency(parseAmount(currencyWithSignAndSeparator))
            } catch (e: Exception) {
                try {
                    formatCurrency(currencyWithSignAndSeparator.toDouble())
                } catch (e: Exception) {
                    Logger.tag("CurrencyTextWatcher").error("Failed to convert '$currentValue' into currency\n${e.message}")
                    "0"
                }
            }

            var formatted = trimFractionalPart(currentValue, wholeAmountOnly)
            // A percentage gets a trailing "%", and removeSeparators strips it again on the next
            // pass.
            if (isAmountOnly || percentage) {
                formatted = formatted.replace(Regex("[$]"), "")
            }

            if (percentage) {
                formatted = formatted + "%"
            }

            return formatted
        }

        /**
         * The raw value is first turned into exact currency text: "12.5" becomes "$12.50" and
         * displays as "$12.50". Passed straight to formatForDisplay, "12.5" would display as
         * "$1.25". If both parses fail, the raw value goes on unchanged.
         */
        @JvmStatic
        fun normalizeAndFormat(currentValue: String, wholeAmountOnly: Boolean, isAmountOnly: Boolean, percentage: Boolean = false): String {

            var currentValue = currentValue
            try {
                currentValue = formatCurrency(parseAmount(currentValue))
            } catch (e: Exception) {
                try {
                    currentValue = formatCurrency(currentValue.toDouble())
                } catch (e: Exception) {
                    Logger.tag("CurrencyTextWatcher").error("Failed to convert '$currentValue' into currency\n${e.message}")
                }
            }

            return formatForDisplay(currentValue, wholeAmountOnly, isAmountOnly, percentage)
        }

        /**
         * Removes "$" and ",". Blank text gives 0.0, and text that still is not a number is logged
         * and also gives 0.0 instead of throwing.
         */
        fun parseAmount(value: String): Double {
            val cleanValue = value.replace(Regex("[$,]"), "")
            val amount: Double = if (cleanValue.isBlank()) {
                0.0
            } else {
                try {
                    cleanValue.toDouble()
                } catch (e: Exception) {
                    Logger.tag("CurrencyTextWatcher").warn(e, "Failed to convert '$value' into a Double")
                    0.0
                }
            }


            return amount
        }

        fun removeSeparators(input: String): String {
            return input.replace(Regex("[,.$%]"), "")
        }

        /**
         * Cuts at the first ".", so "$1,234.00" becomes "$1,234".
         */
        private fun trimFractionalPart(input: String, wholeAmountOnly: Boolean): String {
            if (!wholeAmountOnly) {
                return input
            }

            val index = input.indexOf(".")
            if (index < 0) {
                return input
            }

            return input.substring(0, index)

        }
    }

    override fun afterTextChanged(s: Editable) {
        // empty function
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // empty function
    }

    /**
     * For percentage fields, s equal to previousValue minus its last character means the "%" was
     * deleted. The digit before it is dropped instead, so "12.34%" edited to "12.34" ends up as
     * "1.23%".
     */
    fun stripRevertedChar(s: CharSequence): CharSequence {
        if (percentage && previousValue.isNotEmpty() && s.isNotEmpty()) {
            val revertedString = previousValue.substring(0, previousValue.length - 1)
            if (TextUtils.equals(revertedString, s)) {
                return s.subSequence(0, s.length - 1).toString()
            }
        }
        return s
    }

    /**
     * Returns false for the text this watcher last wrote and for an empty field, so neither is
     * reformatted.
     */
    fun hasValueChanged(s: CharSequence): Boolean {
        Logger.tag("CurrencyTextWatcher").debug("needToCheckChange inUserChange: '$previousValue' s: '$s'")
        return when {
            TextUtils.equals(previousValue, s.toString()) -> false
            else -> !TextUtils.isEmpty(s)
        } 
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        Logger.tag("CurrencyTextWatcher").debug("onTextChanged: $s")

        //reverts the change if editted percent character is selected
        val newStringValue = stripRevertedChar(s)
        Logger.tag("CurrencyTextWatcher").debug("onTextChanged newStringValue: $newStringValue")

        if (hasValueChanged(newStringValue))
        {
            // The listener is detached so that setText does not re-enter onTextChanged; it is
            // re-added below.
            editText.removeTextChangedListener(this)
            previousValue = CurrencyFormatter.formatForDisplay(newStringValue.toString(), wholeAmountOnly, isAmountOnly, percentage)
            Logger.tag("CurrencyTextWatcher").debug("onTextChanged setText: $previousValue")
            editText.setText(previousValue)
            // Percentages keep the cursor in front of the trailing % sign
            editText.post {
                if (percentage) {
                    editText.setSelection(editText.text.length - 1)
                } else {
                    editText.setSelection(editText.text.length)
                }
            }
            editText.addTextChangedListener(this)
        }
    }
}
