package deductionitems

import org.mozilla.javascript.NativeObject

/**
 * One deduction of a summary list, read from the script's deduction: the organisation it pays is
 * its section header (a deduction without one, such as tax, is headed by its type).
 */
class DeductionItem(private val deduction: NativeObject) {

    fun header(): String = text("ORG_NAME").ifEmpty { text("TYPE") }

    val amount: String
        get() = text("AMOUNT")

    val startDate: String
        get() = text("START_DATE")

    private fun text(key: String): String = deduction[key]?.toString() ?: ""
}
