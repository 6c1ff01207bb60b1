package app.core.common.feature.deductions.model

import org.mozilla.javascript.NativeObject

/**
 * The receipt of a deductions update, read from the script's latest receipt: its title, time
 * stamp and reference number.
 */
class DeductionReceipt(val title: String?, val date: String?, val reference: String?) {

    companion object {
        /**
         * A result that is not a script object gives null.
         */
        @JvmStatic
        fun fromResult(result: Any): DeductionReceipt? {
            val receipt = result as? NativeObject ?: return null
            return DeductionReceipt(
                receipt["title"]?.toString(),
                receipt["timestamp"]?.toString(),
                receipt["number"]?.toString()
            )
        }
    }
}
