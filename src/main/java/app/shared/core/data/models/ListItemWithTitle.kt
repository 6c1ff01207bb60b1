package app.shared.core.data.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

/**
 * One titled card of a study details list, as the script sends it.
 */
class ListItemWithTitle(val values: Map<String, Any?>) {

    /** The card's label and value lines (its `courseDetailsList`). */
    fun labelTexts(): List<LabelTextItem> =
        (values["courseDetailsList"] as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.map { line ->
            LabelTextItem().apply {
                @Suppress("UNCHECKED_CAST")
                update(line as Map<String, Any>)
            }
        }
}
