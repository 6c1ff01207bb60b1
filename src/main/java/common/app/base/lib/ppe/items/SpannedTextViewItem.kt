package common.app.base.lib.ppe.items

import android.text.Spanned
import app.core.common.widget.items.CardListElement

/**
 * A row of already converted (markdown) text.
 */
class SpannedTextViewItem(val text: Spanned) : CardListElement {
    override fun viewType(): Int = TYPE

    companion object {
        private val TYPE = SpannedTextViewItem::class.java.name.hashCode()

        fun viewType(): Int = TYPE
    }
}
