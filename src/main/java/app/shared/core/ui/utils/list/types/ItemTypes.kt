package app.shared.core.ui.utils.list.types

import app.core.common.widget.items.CardItem

/** View types of list rows that screens register their own binders for. */
object ItemTypes {

    /** The card rows, such as the vault's CardItemObservable rows. */
    @JvmStatic
    fun defaultType(): Int = CardItem.TYPE.viewType()
}
