package app.core.base.feature.upload.items

import app.core.common.widget.items.CardListElement

/** A header row of the upload documents lists: its text. */
class HeaderViewItemType(val text: CharSequence?) : CardListElement {

    override fun viewType(): Int = Companion.viewType()

    companion object {
        private val VIEW_TYPE = HeaderViewItemType::class.java.name.hashCode()

        fun viewType(): Int = VIEW_TYPE
    }
}
