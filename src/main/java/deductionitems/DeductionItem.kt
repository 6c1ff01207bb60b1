package deductionitems

import android.view.View
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent
import org.mozilla.javascript.NativeObject

/**
 * One deduction of a summary list, read from the script's deduction: the organisation it pays is
 * its section header (a deduction without one, such as tax, is headed by its type). Its row's
 * options (OptionGroupBindingImpl): the first changes it (the script's didSelectDeductionEdit with
 * its ID); what the second and third do the code doesn't say, and they act on nothing.
 */
class DeductionItem(private val deduction: NativeObject) {

    fun header(): String = text("ORG_NAME").ifEmpty { text("TYPE") }

    val amount: String
        get() = text("AMOUNT")

    val isPercentage: Boolean
        get() = text("AMOUNT_TYPE") == "PERCENT"

    val startDate: String
        get() = text("START_DATE")

    fun onOptionOneClick(view: View) {
        SendUserActionToJavaScriptEvent.send("didSelectDeductionEdit", arrayOf<Any>(text("ID")))
    }

    fun onOptionTwoClick(view: View) {
    }

    fun onOptionThreeClick(view: View) {
    }

    private fun text(key: String): String = deduction[key]?.toString() ?: ""
}
