package lib.app.core.data.utils.common

import java.util.Locale

/**
 * Formats menu labels for display.
 */
object LabelFormatter {

    /** Upper-cases the first letter and lower-cases the rest: "money you owe" gives "Money you owe". */
    @JvmStatic
    fun capitalize(label: String): String {
        if (label.isEmpty()) {
            return label
        }
        val lower = label.lowercase(Locale.ENGLISH)
        return lower.substring(0, 1).uppercase(Locale.ENGLISH) + lower.substring(1)
    }
}
