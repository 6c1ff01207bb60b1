package app.shared.core.features.uploads.items

import app.core.common.widget.items.CardListElement

/** A lodged document of the upload history; tapping it opens the document. */
class UploadHistoryItem(
    val category: String,
    val name: String,
    val source: String,
    val date: String,
    val documentId: String?,
    val onClick: () -> Unit
) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        private val VIEW_TYPE = UploadHistoryItem::class.java.name.hashCode()

        fun viewType(): Int = VIEW_TYPE
    }
}
