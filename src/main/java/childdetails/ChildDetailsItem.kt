package childdetails

import java.util.Locale
import org.mozilla.javascript.NativeObject

/**
 * One entry of the deductions history, read from the script's history item (date, name, amount,
 * action).
 */
class ChildDetailsItem(entry: Any?) {

    private val item = entry as? NativeObject

    val name: String
        get() = text("NAME")

    val amount: String
        get() = text("AMOUNT")

    val date: String
        get() = text("DATE")

    val action: String
        get() = text("ACTION")

    /** True when the name, action or date holds the (lower case) filter text. */
    fun matchesFilter(filter: String?): Boolean =
        filter.isNullOrEmpty() || listOf(name, action, date).any { it.lowercase(Locale.getDefault()).contains(filter) }

    private fun text(key: String): String = item?.get(key)?.toString() ?: ""
}
