package app.shared.core.ui.models

import app.core.common.widget.items.CardListElement

/**
 * A header line of a list, in its own colour.
 */
class HeaderText(val message: String, val colour: Int) : CardListElement {

    override fun viewType(): Int = type.viewType()

    object type {
        fun viewType(): Int = HeaderText::class.java.name.hashCode()
    }
}
