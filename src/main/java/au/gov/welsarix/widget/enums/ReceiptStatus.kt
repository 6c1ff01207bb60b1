/*
 * Maps receipt results to an icon glyph, a default label and an icon colour, with parsers from
 * strings and booleans.
 */
package au.gov.welsarix.widget.enums

import au.gov.welsarix.library.stylesandthemes.DhsColorValue
import au.gov.welsarix.widget.helpers.iconify.IconValue
import java.util.Locale

enum class ReceiptStatus constructor(val icon: String, val statusTextDefault: String, val iconColour: Int) {
    SUCCESS(IconValue.fa_check_circle.character().toString(), "Success", DhsColorValue.bt_green.value), SUBMITTED(IconValue.fa_exclamation_circle.character().toString(), "Submitted", DhsColorValue.bt_warning.value), FAILED(IconValue.fa_times_circle.character().toString(), "Fail", DhsColorValue.bt_red.value),
    HANDOFF(IconValue.fa_info_circle.character().toString(), "Handoff", DhsColorValue.bt_warning.value), NONE(IconValue.fa_info_circle.character().toString(), "", DhsColorValue.bt_warning.value);

    /** The status colour (a colour value, so the context is not needed to read it). */
    fun getIconColour(@Suppress("UNUSED_PARAMETER") context: android.content.Context): Int = iconColour

    /**
     * Enum constants are single shared instances, so this value is shared by every use of a
     * constant and is overwritten each time fromString returns that constant.
     */
    var statusText: String = statusTextDefault
        private set

    companion object {
        /**
         * Matching ignores case, and any unknown text yields FAILED; for example "pass" gives
         * SUCCESS with statusText "pass". HANDOFF and NONE are never returned here.
         */
        fun fromString(statusString: String): ReceiptStatus {
            val receiptStatus = when (statusString.toUpperCase(Locale.ENGLISH)) {
                "SUCCESS" -> ReceiptStatus.SUCCESS
                "PASS" -> ReceiptStatus.SUCCESS
                "SUBMITTED" -> ReceiptStatus.SUBMITTED
                "FAIL" -> ReceiptStatus.FAILED
                "FAILED" -> ReceiptStatus.FAILED
                else -> ReceiptStatus.FAILED
            }
            // Keeps the caller's original spelling as the label, not the default one.
            receiptStatus.statusText = statusString

            return receiptStatus
        }

        /** A receipt's update result by name (SUCCESS, FAILED, HANDOFF, ...); NONE when it names none. */
        fun fromValue(value: String): ReceiptStatus = values().firstOrNull { it.name == value.toUpperCase(Locale.ENGLISH) } ?: NONE

        /**
         * true maps to SUCCESS and false to FAILED; statusText is left unchanged.
         */
        fun fromBoolean(value: Boolean): ReceiptStatus {
            return if (value) ReceiptStatus.SUCCESS else ReceiptStatus.FAILED
        }
    }
}
