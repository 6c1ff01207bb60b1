/*
 * Turns a JavaScript array of summary entries into one flat list of DeductionItem, built once
 * during initialisation. Each entry must be an object holding a DEDUCTIONS array. The nested
 * deductions are appended entry by entry, and in array order within each entry. fromData checks
 * the outer argument with checkArgIsNativeArray.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import deductionitems.DeductionItem
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

class DeductionSummary private constructor(deductions: NativeArray) {
    private val deductions: NativeArray

    val items: List<DeductionItem>

    init {
        this.deductions = deductions

        DhsLogger.tag("DeductionSummary").debug(String.format("Deduction summary initialised with JavaScript array of size %d.", this.deductions.size))

        // buildItems reads the deductions field, so the field must be set before this call in
        // init.
        val listItems = buildItems()
        this.items = listItems
    }

    // Each summary entry holds its own DEDUCTIONS array; these are flattened into one list.
    private fun buildItems(): List<DeductionItem> {
        val items = ArrayList<DeductionItem>()

        val len = deductions.size
        for (i in 0 until len) {
            // An entry that is not an object throws here, which aborts construction of the whole
            // summary.
            val deduction = deductions.get(i) as NativeObject

            // A missing or non-array DEDUCTIONS value throws. For example, two entries holding 2
            // and 3 deductions give 5 items.
            val childDeductions = deduction.get("DEDUCTIONS") as NativeArray

            val deductionsLen = childDeductions.size
            for (j in 0 until deductionsLen) {
                val deductionObj = childDeductions.get(j) as NativeObject
                val deductionItem = DeductionItem(deductionObj)
                items.add(deductionItem)
            }
        }

        DhsLogger.tag("DeductionSummary").debug(String.format("Returning %d items in summary list.", items.size))
        return items
    }

    companion object {
        @JvmStatic
        fun fromData(summaryData: Any): DeductionSummary {
            return DeductionSummary(JsBackedModel.checkArgIsNativeArray(summaryData))
        }
    }
}
