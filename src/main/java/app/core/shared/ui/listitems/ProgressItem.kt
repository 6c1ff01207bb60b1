package app.core.shared.ui.listitems

import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.ItemType
import shared.app.common.ui.layout.ItemSpacing

/** A titled bar of how much of an allowance is used, with the allowance's text beside the title. */
class ProgressItem(
    val title: CharSequence,
    val linkText: CharSequence,
    val percentageUsed: Int,
    val itemSpacing: ItemSpacing? = null
) : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.PROGRESS
    }
}
