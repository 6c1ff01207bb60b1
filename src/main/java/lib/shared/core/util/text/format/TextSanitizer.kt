package lib.shared.core.util.text.format

/**
 * Cleans entered amounts down to digits and the kept symbols.
 */
object TextSanitizer {

    /**
     * Keeps the digits of [text], and the dollar sign, decimal point and thousands separators
     * where asked; null for null text.
     */
    @JvmStatic
    fun sanitize(text: String?, keepCurrencySymbol: Boolean, keepDecimalPoint: Boolean, keepSeparators: Boolean): String? =
        text?.filter {
            it.isDigit() || (keepCurrencySymbol && it == '$') || (keepDecimalPoint && it == '.') || (keepSeparators && it == ',')
        }
}
