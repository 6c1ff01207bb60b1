/*
 * Builds a read-only view of one repayment history entry from a Rhino script object, copying each
 * field to a string once at construction.
 */
package au.gov.welsarix.elvinor.advances.model

import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

class History(history: Scriptable) {
    var repaymentDay: String? = null
        private set
    var repaymentMonth: String? = null
        private set
    var repaymentYear: String? = null
        private set
    val transactionText: String
    val balance: String
    val amountPaid: String

    init {
        // The date parts stay null when repaymentDate is absent or is not a NativeObject, while
        // the other three fields are read regardless.
        if (RhinoUtils.exists(history, "repaymentDate")) {
            val repaymentDate = history.get("repaymentDate", history) as? NativeObject
            repaymentDay = repaymentDate?.get("day")?.toString()
            repaymentMonth = repaymentDate?.get("month")?.toString()
            repaymentYear = repaymentDate?.get("year")?.toString()
        }
        transactionText = history.get("transactionText", history).toString()
        balance = history.get("balance", history).toString()
        amountPaid = history.get("amountPaid", history).toString()
    }
}
