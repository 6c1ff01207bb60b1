package app.shared.common.data.model.util

import lib.app.core.data.utils.common.LabelFormatter

/**
 * Formats titles the portal sends in capitals for display.
 */
object TextFormatter {

    /** Sentence case, as the menu labels: " CENTRELINK CREDIT" gives "Centrelink credit". */
    @JvmStatic
    fun formatTitle(title: String): String = LabelFormatter.capitalize(title.trim())
}
