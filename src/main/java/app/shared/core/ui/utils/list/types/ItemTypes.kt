package app.shared.core.ui.utils.list.types

import app.core.common.widget.items.ItemType

/** View types of list rows that screens register their own binders for. */
object ItemTypes {

    /** The card rows (CardItemObservable); numbered after every ItemType. */
    @JvmStatic
    fun defaultType(): Int = ItemType.values().size
}
