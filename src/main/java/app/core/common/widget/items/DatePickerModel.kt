package app.core.common.widget.items

import shared.app.common.ui.layout.ItemSpacing

/** A row with an icon, a title and a message (the vault page's empty state). */
class DatePickerModel(
    val icon: Int = 0,
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val spacing: ItemSpacing? = null
) : CardListElement {

    override fun viewType(): Int = TYPE.viewType()

    companion object {
        @JvmField
        val TYPE = ItemType.DATE_PICKER
    }
}
