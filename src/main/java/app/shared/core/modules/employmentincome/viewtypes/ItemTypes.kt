package app.shared.core.modules.employmentincome.viewtypes

import app.shared.core.ui.items.CardItem

/** View types of the income report's list rows. */
object ItemTypes {

    /** The tile rows ([CardItem]). */
    val type = CardItem::class.java.name.hashCode()
}
