package app.core.base.feature.upload.items

import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

/** An uploaded document in the history: what it was, when it went, and the space around it. */
class HistoryEntryItem(val description: String, val timestamp: String, val spacing: ItemSpacing?) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        private val VIEW_TYPE = HistoryEntryItem::class.java.name.hashCode()

        fun viewType(): Int = VIEW_TYPE
    }
}
