/*
 * Converts a JavaScript array of history entries into a list of ChildDetailsItem, one per entry in
 * array order. The list is built once in the constructor, and fromData checks the argument with
 * checkArgIsNativeArray.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import childdetails.ChildDetailsItem
import org.mozilla.javascript.NativeArray

class DeductionHistory {
    private val history: NativeArray
    val items: List<ChildDetailsItem>

    private constructor(history: NativeArray) {
        this.history = history

        DhsLogger.tag("DeductionHistory").debug(String.format("Deduction history initialised with JavaScript array of size %d.", this.history.size))

        // buildItems reads the history field, so the field must be assigned before this call.
        val listItems = buildItems()
        this.items = listItems
    }

    private fun buildItems(): List<ChildDetailsItem> {
        val items = ArrayList<ChildDetailsItem>()

        val len = history.size
        // An empty array gives an empty items list.
        for (i in 0 until len) {
            val item = history.get(i)
            val historyItem = ChildDetailsItem(item)
            items.add(historyItem)
        }

        DhsLogger.tag("DeductionHistory").debug(String.format("Returning %d items in history list.", items.size))
        return items
    }

    companion object {
        @JvmStatic
        fun fromData(historyData: Any): DeductionHistory {
            return DeductionHistory(JsBackedModel.checkArgIsNativeArray(historyData))
        }
    }
}
